/*
 * Builds an Event model from a Facebook event id: it reads the event itself, then runs an FQL
 * query for attending members, and wraps the result in Option so that a Facebook error yields
 * None.
 */
package com.mellavia.eventgraph.util

import facebook4j.{FacebookException, Facebook}
import com.mellavia.eventgraph.model.{AttendingUser, Gender, Event}
import org.joda.time.DateTime

trait EventFetching {

    def fetchEvent(eventId: Long): Option[Event] = {
        fetchEvent(eventId, FacebookAPI.get());
    }

    def fetchEvent(eventId: Long, facebook: Facebook = FacebookAPI.get()): Option[Event] = {

        try {
            val event = facebook.getEvent(eventId.toString)

            val users = facebook.executeFQL(
                "SELECT uid,first_name,last_name,sex FROM user WHERE uid IN" +
                    "(SELECT uid FROM event_member WHERE eid=" + eventId + " AND rsvp_status='attending' LIMIT 999999) LIMIT 999999");
            val attending = scala.collection.mutable.Buffer[AttendingUser]()
            for (i <- 0 until users.length()) {
                val user = users.getJSONObject(i)
                // Each row's uid arrives as a string and is converted to Long; sex goes through
                // Gender.parse.
                attending += new AttendingUser(user.getString("uid").toLong, user.getString("first_name"), user.getString("last_name"), Gender.parse(user.getString("sex")))
            }

            // End time may be absent, so it stays null rather than being wrapped in a DateTime.
            Some(new Event(event.getId.toLong, event.getName, event.getDescription,
                new DateTime(event.getStartTime), if (event.getEndTime != null) new DateTime(event.getEndTime) else null,
                event.getLocation, null, 0, attending))

        } catch {
            // Only FacebookException is caught; it is printed to stdout and the event becomes
            // None.
            case e: FacebookException => println("Error fetching/parsing event data for " + eventId + ", exception = " + e); None
        }
    }
}
