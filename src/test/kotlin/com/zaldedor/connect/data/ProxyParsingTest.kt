package com.zaldedor.connect.data

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.IpResult
import unnamed.Protocol
import unnamed.ProxyUtils

class ProxyParsingTest {
    @Test
    fun proxyEntriesParseAsThePasteAndAddPathsNeed() {
        // entry -> "host|port|user|pass", or the error text
        val cases = listOf(
            "user:p:q@host:1080" to "host|1080|user|p:q",
            "host:8080@user:pass" to "host|8080|user|pass",
            "[::1]:1080" to "::1|1080||",
            "a%40b:p%2Bq+r@proxy.test:3128" to "proxy.test|3128|a@b|p+q+r",
            "proxy.test:1080:user:pass" to "proxy.test|1080|user|pass",
            " :1080" to "Missing host",
            "host:99999" to "Invalid port",
            "host:abc" to "Invalid port",
            "my host:1080" to "Host contains spaces",
            "hostonly" to "Expected host:port",
            "user:pass@nohost" to "Could not find host:port",
        )
        for ((entry, expected) in cases) {
            val result = ProxyUtils.parseProxyAddress(entry, Protocol.HTTP, true)
            val p = result.profile
            val got = p?.let { "${it.host}|${it.port}|${it.username}|${it.password}" } ?: result.error
            assertEquals(entry, expected, got)
            if (p != null) assertEquals(Protocol.HTTP, p.protocol)
        }
    }

    @Test
    fun ipInfoNetworkIsChosenFromCarrierOrgIspAndAsn() {
        val cases = listOf(
            """{"carrier":"Mobile","org":"Org One"}""" to "Org One",
            """{"carrier":"not detected","isp":"Isp Two","asn":"AS2"}""" to "AS2 Isp Two",
            """{"carrier":"","isp":" ","asnOrg":"Org Three","asn":"AS3"}""" to "AS3 Org Three",
            """{"carrier":"Mobile","org":"Ignored","asn":"AS4"}""" to "AS4 Mobile",
            """{"asn":"AS5"}""" to "AS5",
            """{"isp":"Isp Six"}""" to "Isp Six",
        )
        for ((json, network) in cases) assertEquals(json, network, ProxyUtils.parseIpInfo(JSONObject(json)).network)

        val full = ProxyUtils.parseIpInfo(JSONObject(
            """{"ip":" 203.0.113.7 ","city":null,"country":"NL","latencyMs":42,"error":"Proxy said no","code":"auth"}"""))
        assertEquals(IpResult("203.0.113.7", "", "", "NL", "", 42L, "", "", "Proxy said no", "auth"), full)
    }
}
