// Stand-in for the phone's own TabHost: replaces Robolectric's ShadowTabHost and its TabSpec shadow
// (which put the tab indicators into the host instead of its TabWidget) so the framework's code runs.
package phone

import android.widget.TabHost
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

@Implements(TabHost::class)
class PhoneTabHost : ShadowViewGroup()

@Implements(TabHost.TabSpec::class)
class PhoneTabSpec
