// Stand-in for ironSource's error report.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
