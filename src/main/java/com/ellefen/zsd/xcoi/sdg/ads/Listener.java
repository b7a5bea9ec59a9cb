package com.ellefen.zsd.xcoi.sdg.ads;

public interface Listener {
}
