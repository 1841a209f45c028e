// Plain stand-in for the ad network: the error a failed load hands to its listener.
package com.facebook.ads;

public class c {
}
