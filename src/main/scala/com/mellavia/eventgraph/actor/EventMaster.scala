/*
 * Turns each AddEventsToDatabase query into rows: ids from findEvents are fetched one by one, and
 * each fetched event, its attending users and the links between them are written through merge.
 * The connection opens and the schema script runs once, when the actor is built.
 */
package com.mellavia.eventgraph.actor

import java.sql.DriverManager

import akka.actor.Actor
import com.mellavia.eventgraph.util.{EventFetching, EventFinding}

object EventMaster {
    case class AddEventsToDatabase(query: String)
}

class EventMaster extends Actor with EventFinding with EventFetching {

    val db = DriverManager.getConnection(System.getProperty("eventgraph.db", "jdbc:h2:./eventgraph"))
    db.createStatement().execute("RUNSCRIPT FROM 'classpath:schema.sql'")

    def receive = {
        case EventMaster.AddEventsToDatabase(query) =>
            for (event <- findEvents(query).flatMap(id => fetchEvent(id))) {
                merge("event", event.id, event.name, event.description, event.start.toDate,
                    Option(event.end).map(_.toDate).orNull, event.location)
                for (user <- event.attending) {
                    merge("attending_user", user.uid, user.firstName, user.lastName, user.gender.toString)
                    merge("attends", event.id, user.uid)
                }
            }
    }

    def merge(table: String, values: Any*): Unit = {
        // One placeholder per value, so values must come in the table's column order.
        val statement = db.prepareStatement("MERGE INTO " + table + " VALUES(" + values.map(_ => "?").mkString(",") + ")")
        for ((value, i) <- values.zipWithIndex) statement.setObject(i + 1, value)
        statement.executeUpdate()
    }
}
