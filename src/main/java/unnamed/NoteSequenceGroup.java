package unnamed;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

/** The note bars of XylophoneScreen: one bar per note id, placed by its timestamp. */
public final class NoteSequenceGroup extends Group {
    /**
     * timestamps and noteIds run in parallel: entry i of each belongs to one bar.
     */
    public long[] timestamps;
    public int[] noteIds;
    public Array<Rectangle> bounds;
    public ArrayList<ImageButton> noteButtons;
}
