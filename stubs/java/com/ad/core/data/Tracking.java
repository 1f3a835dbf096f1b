// Stand-in for the in-house ad module (com.ad.core): one entry of the server's "reyun" tracking list (Gson model; the app reads none of its fields).
package com.ad.core.data;

public class Tracking {
}
