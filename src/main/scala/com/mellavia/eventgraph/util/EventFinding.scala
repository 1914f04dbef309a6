/*
 * Searches Facebook events by text, requesting only the id field, and streams the ids lazily as
 * Long values.
 */
package com.mellavia.eventgraph.util

import facebook4j.{Facebook, Reading}

trait EventFinding {

    def findEvents(query: String, facebook: Facebook = FacebookAPI.get()): Stream[Long] = {

        import scala.collection.JavaConversions._
        facebook.searchEvents(query, new Reading().fields("id")).iterator().map(e => {e.getId.toLong}).toStream
    }

}
