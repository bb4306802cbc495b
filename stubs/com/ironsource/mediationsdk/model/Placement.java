// Stand-in for ironSource's placement of a rewarded video.
package com.ironsource.mediationsdk.model;

public class Placement {
}
