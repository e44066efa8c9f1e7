// Stand-in for the map vendor's layout params (Baidu map SDK): the stand-in map places the child as a
// plain view of the given size; mode, position and offset change nothing.
package com.baidu.mapapi.map;

import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

public class MapViewLayoutParams extends ViewGroup.LayoutParams {

    public enum ELayoutMode {
        mapMode
    }

    private MapViewLayoutParams(Builder b) {
        super(b.width, b.height);
    }

    public static class Builder {
        private int width;
        private int height;

        public Builder layoutMode(ELayoutMode layoutMode) {
            return this;
        }

        public Builder position(LatLng position) {
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder yOffset(int yOffset) {
            return this;
        }

        public MapViewLayoutParams build() {
            return new MapViewLayoutParams(this);
        }
    }
}
