// Stand-in for the SDK's repackaged NoHttp library: the request methods (`v` is their obfuscated name).
package com.alrebex.rcommonlib.nohttp

enum class RequestMethod { GET, POST }

typealias v = RequestMethod
