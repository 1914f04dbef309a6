/*
 * Gives each thread its own Facebook client, created on the first get() in that thread with app
 * credentials and an access token already set.
 */
package com.mellavia.eventgraph.util

import facebook4j.auth.AccessToken
import facebook4j.{FacebookFactory, Facebook}

object FacebookAPI extends ThreadLocal[Facebook] {

    override def initialValue() : Facebook = {
            val facebook = new FacebookFactory().getInstance()
            facebook.setOAuthAppId("YOUR_APP_ID", "YOUR_APP_SECRET")
            facebook.setOAuthAccessToken(new AccessToken(
                "YOUR_ACCESS_TOKEN"));
            facebook
    }
}
