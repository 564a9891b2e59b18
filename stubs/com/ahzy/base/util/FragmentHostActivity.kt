// Stand-in for the maker's fragment host activity: shows the fragment named in its intent, with the
// intent's extras as the fragment's arguments.
package com.ahzy.base.util

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class FragmentHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val name = intent.getStringExtra(EXTRA_FRAGMENT) ?: return finish()
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment, name).commit()
    }

    companion object {
        const val EXTRA_FRAGMENT = "com.ahzy.base.util.FRAGMENT"
    }
}
