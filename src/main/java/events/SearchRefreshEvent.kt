package events

/** Posted after the search history changed, so the search screen redraws its chips. */
class SearchRefreshEvent
