package com.chartboost.heliumsdk.impl

import javax.net.ssl.SSLSession

/**
 * A TLS connection with the session its handshake made, if it is done.
 */
class SecureConnection(val handshake: SSLSession?)
