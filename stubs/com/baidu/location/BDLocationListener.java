// Stand-in for the map vendor's location listener (Baidu location SDK): receives each located position.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
