package com.mellavia.eventgraph

import akka.actor.{Props, ActorSystem}
import com.mellavia.eventgraph.actor.EventMaster
import com.mellavia.eventgraph.actor.EventMaster.AddEventsToDatabase

/** Sandbox to run test cases for Actor stuff */
object ActorSandbox extends App {

    /**
     * The send is asynchronous and the system is never terminated, so the process stays alive.
     */
    val master = ActorSystem("eventgraph").actorOf(Props[EventMaster], name="master")
    master ! AddEventsToDatabase("amsterdam")
}
