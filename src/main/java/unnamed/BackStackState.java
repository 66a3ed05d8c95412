/*
 * Flattens a back-stack record into parcelable form and back. The record constructor copies each
 * operation into parallel arrays and lists, indexed by operation. writeToParcel writes the fields
 * in a fixed order and the Parcel constructor reads them in that same order, so the two must
 * change together. CREATOR hands the Parcel constructor to the platform's unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class BackStackState implements Parcelable {
    public static final Parcelable.Creator<BackStackState> CREATOR = new Parcelable.Creator<BackStackState>() {
        @Override
        public final BackStackState createFromParcel(Parcel in) {
            return new BackStackState(in);
        }

        @Override
        public final BackStackState[] newArray(int size) {
            return new BackStackState[size];
        }
    };
    public final ArrayList<String> fragmentTags;
    public final ArrayList<String> sharedElementSourceNames;
    public final ArrayList<String> sharedElementTargetNames;
    public final int[] oldLifecycleStates;
    public final int[] newLifecycleStates;
    public final String name;
    public final int breadCrumbId;
    public final int index;
    public final CharSequence title;
    public final int titleRes;
    public final CharSequence shortTitle;
    public final int[] opData;
    public final boolean reorderingAllowed;
    public final int transition;


    public BackStackState(BackStackRecord backStackRecord) {
        int size = backStackRecord.operations.size();
        // Six ints per operation: command, fromExpanded as 1 or 0, enterAnim, exitAnim,
        // popEnterAnim, popExitAnim. With 2 operations the array has 12 slots and operation 1
        // starts at index 6.
        this.opData = new int[size * 6];
        // Only records added to the back stack are accepted; others go to ActorAlignY.fail before
        // any list is built.
        if (!backStackRecord.addToBackStack) {
            ActorAlignY.fail("Not on back stack");
            throw null;
        }
        this.fragmentTags = new ArrayList<>(size);
        this.oldLifecycleStates = new int[size];
        this.newLifecycleStates = new int[size];
        int dataPos = 0;
        for (int opNum = 0; opNum < size; opNum++) {
            // dataPos2 points one past the command slot; after the five writes below, dataPos
            // moves to dataPos2 + 5, which is the previous dataPos + 6.
            int dataPos2 = dataPos + 1;
            this.opData[dataPos] = backStackRecord.operations.get(opNum).command;
            // A null fragment stores a null tag, so fragmentTags keeps one entry per operation, in
            // step with the int arrays.
            this.fragmentTags.add(backStackRecord.operations.get(opNum).fragment != null ? backStackRecord.operations.get(opNum).fragment.u : null);
            int[] data = this.opData;
            data[dataPos2] = backStackRecord.operations.get(opNum).fromExpanded ? 1 : 0;
            data[dataPos2 + 1] = backStackRecord.operations.get(opNum).enterAnim;
            data[dataPos2 + 2] = backStackRecord.operations.get(opNum).exitAnim;
            data[dataPos2 + 3] = backStackRecord.operations.get(opNum).popEnterAnim;
            data[dataPos2 + 4] = backStackRecord.operations.get(opNum).popExitAnim;
            dataPos = dataPos2 + 5;
            // Lifecycle states are kept as enum ordinals, so reordering that enum changes how
            // stored values map back.
            this.oldLifecycleStates[opNum] = backStackRecord.operations.get(opNum).oldState.ordinal();
            this.newLifecycleStates[opNum] = backStackRecord.operations.get(opNum).newState.ordinal();
        }
        this.transition = backStackRecord.transition;
        this.name = backStackRecord.name;
        this.breadCrumbId = backStackRecord.breadCrumbId;
        this.index = backStackRecord.index;
        this.title = backStackRecord.title;
        this.titleRes = backStackRecord.titleRes;
        this.shortTitle = backStackRecord.shortTitle;
        // The shared-element lists are assigned by reference from the record.
        this.sharedElementSourceNames = backStackRecord.sharedElementSourceNames;
        this.sharedElementTargetNames = backStackRecord.sharedElementTargetNames;
        this.reorderingAllowed = backStackRecord.reorderingAllowed;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Order here is the wire format: each write must match the read at the same position in
        // the Parcel constructor.
        dest.writeIntArray(this.opData);
        dest.writeStringList(this.fragmentTags);
        dest.writeIntArray(this.oldLifecycleStates);
        dest.writeIntArray(this.newLifecycleStates);
        dest.writeInt(this.transition);
        dest.writeString(this.name);
        dest.writeInt(this.breadCrumbId);
        dest.writeInt(this.index);
        // TextUtils.writeToParcel keeps styled-text spans; the reader uses
        // TextUtils.CHAR_SEQUENCE_CREATOR to match.
        TextUtils.writeToParcel(this.title, dest, 0);
        dest.writeInt(this.titleRes);
        TextUtils.writeToParcel(this.shortTitle, dest, 0);
        dest.writeStringList(this.sharedElementSourceNames);
        dest.writeStringList(this.sharedElementTargetNames);
        // Written as an int, 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(this.reorderingAllowed ? 1 : 0);
    }

    public BackStackState(Parcel in) {
        this.opData = in.createIntArray();
        this.fragmentTags = in.createStringArrayList();
        this.oldLifecycleStates = in.createIntArray();
        this.newLifecycleStates = in.createIntArray();
        this.transition = in.readInt();
        this.name = in.readString();
        this.breadCrumbId = in.readInt();
        this.index = in.readInt();
        this.title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.titleRes = in.readInt();
        this.shortTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.sharedElementSourceNames = in.createStringArrayList();
        this.sharedElementTargetNames = in.createStringArrayList();
        this.reorderingAllowed = in.readInt() != 0;
    }
}
