package com.dorrilio.com.data

// We don't use namespaces
internal val ns: String? = null
