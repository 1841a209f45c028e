// Plain stand-in for the ad network (no ad server is asked): an ad, as its listeners receive it.
package com.facebook.ads;

public interface a_2 {
}
