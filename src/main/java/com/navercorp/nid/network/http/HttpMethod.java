package com.navercorp.nid.network.http;

/**
 * The HTTP methods HttpClient sends, by name.
 */
public enum HttpMethod {
    GET,
    POST,
    DELETE
}
