package http

typealias Endpoint = retrofit2.http.GET
