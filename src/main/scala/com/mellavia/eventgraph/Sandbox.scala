/*
 * Fetches four events by numeric id through the Facebook-backed fetcher and prints each one found;
 * flatMap skips ids whose fetch returned None.
 */
package com.mellavia.eventgraph

import com.mellavia.eventgraph.view.EventPresenting
import com.mellavia.eventgraph.util.{EventFetching, EventFinding}

/** Sandbox to run test cases without Actor stuff */
object Sandbox extends App with EventFinding with EventFetching with EventPresenting {

    List(210929065768549L, 1425001317742043L, 626657210738122L, 1508177852744164L)
        .flatMap(id => fetchEvent(id))
        .foreach(event => presentEvent(event))
}
