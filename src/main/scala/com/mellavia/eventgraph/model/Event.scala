/*
 * Immutable model of a fetched event and the users attending it, with gender held as an
 * enumeration value.
 */
package com.mellavia.eventgraph.model

import org.joda.time.DateTime

case class Event(id: Long, name: String, description: String, start: DateTime, end: DateTime, location: String,
    venue: String, attendingCount: Int, attending: Seq[AttendingUser])

case class AttendingUser(uid: Long, firstName: String, lastName: String, gender: Gender.Value)

object Gender extends Enumeration {
    val Male, Female, Unknown = Value
    /**
     * Only lowercase input matches, so "female" gives Female but "FEMALE" falls back to Unknown.
     */
    def parse(sex: String): Gender.Value = values.find(_.toString.toLowerCase == sex).getOrElse(Unknown)
}
