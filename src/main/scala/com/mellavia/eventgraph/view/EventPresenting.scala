/*
 * Prints an event's header line, its description and one indented line per attending user.
 */
package com.mellavia.eventgraph.view

import com.mellavia.eventgraph.model.Event

trait EventPresenting {

    def presentEvent(event: Event): Unit = {
        // A null end prints as an empty string.
        println(event.name + " (" + event.id + "), " + event.location + ", " + event.start + " - " + Option(event.end).getOrElse(""))
        println("  " + event.description)
        for (user <- event.attending) println("  " + user.firstName + " " + user.lastName + " (" + user.gender + ")")
    }
}
