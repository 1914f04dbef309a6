/*
 * JUnit tests that run against a Python stub server on port 8797, which facebook4j is pointed at.
 * They check Sandbox's printed output, the rows EventMaster writes into an in-memory H2 database,
 * and that RunTimer evaluates its block once.
 */
package com.mellavia.eventgraph

import java.net.Socket
import java.sql.DriverManager

import akka.actor.{ActorSystem, Props}
import com.mellavia.eventgraph.actor.EventMaster
import com.mellavia.eventgraph.util.RunTimer
import org.junit.Assert._
import org.junit.Test

import scala.sys.process._
import scala.util.Try

object EventGraphTest {
    val stub = Seq("python3", "stubs/graph.py", "8797").run()
    sys.addShutdownHook(stub.destroy())
    System.setProperty("facebook4j.restBaseURL", "http://localhost:8797/")
    // Waits up to about five seconds (50 tries, 100 ms apart) for the stub to accept connections.
    for (_ <- 1 to 50 if Try(new Socket("localhost", 8797).close()).isFailure) Thread.sleep(100)
}

class EventGraphTest {
    // Touching the object runs its initialiser, so the stub is up before any test.
    EventGraphTest.stub

    @Test def sandboxPresentsEachEventWithItsAttendingUsers(): Unit = {
        val out = new java.io.ByteArrayOutputStream
        Console.withOut(out)(Sandbox.main(Array()))
        assertTrue(out.toString.contains("Live jazz\n  Anna Vos (Female)\n  Sam Kok (Unknown)\nRun"))
        assertEquals(None, Sandbox.fetchEvent(1L))
    }

    @Test def eventMasterStoresTheMatchingEventsWithTheirAttendingUsers(): Unit = {
        // Set before the actor is built, because EventMaster reads it in its constructor.
        System.setProperty("eventgraph.db", "jdbc:h2:mem:test")
        ActorSystem("test").actorOf(Props[EventMaster]) ! EventMaster.AddEventsToDatabase("amsterdam")
        def stored = Try { val rows = DriverManager.getConnection("jdbc:h2:mem:test").createStatement().executeQuery(
            "SELECT LISTAGG(CONCAT(id, ':', uid)) WITHIN GROUP (ORDER BY id, uid) FROM event LEFT JOIN attends ON event_id = id")
            rows.next(); rows.getString(1) }.getOrElse("")
        val expected = "210929065768549:1,210929065768549:3,626657210738122:,1425001317742043:2"
        // The actor writes asynchronously, so this polls up to about ten seconds.
        for (_ <- 1 to 100 if stored != expected) Thread.sleep(100)
        assertEquals(expected, stored)
    }

    @Test def runTimerTimesItsExpressionOnce(): Unit = {
        var runs = 0
        assertTrue(RunTimer.time { runs += 1; Thread.sleep(50) } >= 40 && runs == 1)
    }
}
