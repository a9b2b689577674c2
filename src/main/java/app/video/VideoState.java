/*
 * Holds an integer value given at construction, alongside two mode constants, 1 and 2.
 */
package app.video;

public class VideoState {

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public int value ;

    public VideoState(int value) {

        this.value = value ;

    }

    public int getValue() {
        return value ;
    }

}
