/*
 * Returns the connection's handshake peer certificates as X509Certificate, and throws when the
 * handshake is null.
 */
package com.chartboost.heliumsdk.impl

import java.security.cert.X509Certificate

private class PeerCertificatesProvider(private val connection: SecureConnection) :
    () -> List<X509Certificate> {
    override fun invoke() =
        connection.handshake!!.peerCertificates.map { it as X509Certificate }
}
