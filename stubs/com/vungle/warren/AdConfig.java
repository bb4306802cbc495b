// Stand-in for Vungle's settings of one played ad; the defaults are used.
package com.vungle.warren;

public class AdConfig {
}
