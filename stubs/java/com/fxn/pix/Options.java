// Stands in for the Pix camera picker's Options (com.fxn:pix, not served by Maven Central).
package com.fxn.pix;

/**
 * What the camera picker is asked for: request code, how many pictures, which camera, mode, orientation, folder.
 */
public class Options {
    public int requestCode;
    public int count = 1;
    public boolean frontfacing;
    public Mode mode = Mode.All;
    public int screenOrientation;
    public String path;

    public static Options init() {
        return new Options();
    }

    public Options setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Options setCount(int count) {
        this.count = count;
        return this;
    }

    public Options setFrontfacing(boolean frontfacing) {
        this.frontfacing = frontfacing;
        return this;
    }

    public Options setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public Options setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        return this;
    }

    public Options setPath(String path) {
        this.path = path;
        return this;
    }

    public enum Mode {
        All, Picture, Video
    }
}
