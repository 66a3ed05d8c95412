/*
 * A builder over a SessionBuilder message held in the inherited message field. Every mutator calls
 * ensureMutable and then forwards to the SessionBuilder method of the same name, so new setters
 * should keep that order. getEntries, getCount and getHost only read and skip ensureMutable.
 * Setters that take nested builders (ItemListView, ListEntryBuilder, RecordEntryBuilder) call
 * build on them and pass the finished message.
 */
package unnamed;

import android.os.Build;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class SettingsBuilder extends BaseActor implements Resettable {
    public SettingsBuilder() {
        super(null);
        // Never meant to be used; always fails
        throw null;
    }

    /**
     * The usable constructor; it passes the ActorConfig to BaseActor unchanged.
     */
    public SettingsBuilder(ActorConfig builder) {
        super(builder);
    }

    public final void setName(String value) {
        ensureMutable();
        ((SessionBuilder) message).setName(value);
    }

    public final void setLastSeen(long value) {
        ensureMutable();
        ((SessionBuilder) message).setLastSeen(value);
    }

    public final void setCount(int value) {
        ensureMutable();
        ((SessionBuilder) message).setCount(value);
    }

    public final void clearItems() {
        ensureMutable();
        ((SessionBuilder) message).clearItems();
    }

    public final void setFlags(int value) {
        ensureMutable();
        ((SessionBuilder) message).setFlags(value);
    }

    public final void setMode(SessionMode value) {
        ensureMutable();
        ((SessionBuilder) message).setMode(value);
    }

    public final void setSource(SessionSource value) {
        ensureMutable();
        ((SessionBuilder) message).setSource(value);
    }

    public final void setStartTime(long value) {
        ensureMutable();
        ((SessionBuilder) message).setStartTime(value);
    }

    /**
     * value.build() turns the view into an ItemList message before it is stored.
     */
    public final void setConfig(ItemListView value) {
        ensureMutable();
        ((SessionBuilder) message).setConfig((ItemList) value.build());
    }

    public final void setLabel(String value) {
        ensureMutable();
        ((SessionBuilder) message).setLabel(value);
    }

    public final void setTitle(String value) {
        ensureMutable();
        ((SessionBuilder) message).setTitle(value);
    }

    public final void clearTitle() {
        ensureMutable();
        ((SessionBuilder) message).clearTitle();
    }

    public final void setPath(String value) {
        ensureMutable();
        ((SessionBuilder) message).setPath(value);
    }

    public final void clearPath() {
        ensureMutable();
        ((SessionBuilder) message).clearPath();
    }

    /**
     * setItems takes an ArrayList and setEntries any List; both pass the list to SessionBuilder
     * without copying it here.
     */
    public final void setItems(ArrayList value) {
        ensureMutable();
        ((SessionBuilder) message).setItems(value);
    }

    public final void setUrl(String value) {
        ensureMutable();
        ((SessionBuilder) message).setUrl(value);
    }

    public final void setPriority(int value) {
        ensureMutable();
        ((SessionBuilder) message).setPriority(value);
    }

    public final void clearEntries() {
        ensureMutable();
        ((SessionBuilder) message).clearEntries();
    }

    public final void setEntries(List value) {
        ensureMutable();
        ((SessionBuilder) message).setEntries(value);
    }

    public final void setDuration(long value) {
        ensureMutable();
        ((SessionBuilder) message).setDuration(value);
    }

    public final void setInterval(long value) {
        ensureMutable();
        ((SessionBuilder) message).setInterval(value);
    }

    public final void setToken(String value) {
        ensureMutable();
        ((SessionBuilder) message).setToken(value);
    }

    public final void setRegion(String value) {
        ensureMutable();
        ((SessionBuilder) message).setRegion(value);
    }

    public final void setExpiry(long value) {
        ensureMutable();
        ((SessionBuilder) message).setExpiry(value);
    }

    public final void setEnabled(boolean value) {
        ensureMutable();
        ((SessionBuilder) message).setEnabled(value);
    }

    /**
     * Entries are returned as an unmodifiable view, so callers must change them through
     * setEntryAt, addEntry or removeEntryAt. A read needs no ensureMutable.
     */
    public final List getEntries() {
        return DesugarCollections.unmodifiableList(((SessionBuilder) message).getEntries());
    }

    public final int getCount() {
        return ((SessionBuilder) message).getCount();
    }

    /**
     * i indexes the current entries; value is built into a ListEntry before it replaces the entry
     * at i.
     */
    public final void setEntryAt(int i, ListEntryBuilder value) {
        ensureMutable();
        ((SessionBuilder) message).setEntryAt(i, (ListEntry) value.build());
    }

    /**
     * Appends one built ListEntry after the existing entries.
     */
    public final void addEntry(ListEntryBuilder value) {
        ensureMutable();
        ((SessionBuilder) message).addEntry((ListEntry) value.build());
    }

    /**
     * Removes by position in the same entries list that getEntries exposes.
     */
    public final void removeEntryAt(int i) {
        ensureMutable();
        ((SessionBuilder) message).removeEntryAt(i);
    }

    /**
     * The record builder is built into a RecordEntry before it is stored.
     */
    public final void setRecord(RecordEntryBuilder value) {
        ensureMutable();
        ((SessionBuilder) message).setRecord((RecordEntry) value.build());
    }

    public final void clearRecords() {
        ensureMutable();
        ((SessionBuilder) message).clearRecords();
    }

    public final void setOffset(long value) {
        ensureMutable();
        ((SessionBuilder) message).setOffset(value);
    }

    public final void clearOffset() {
        ensureMutable();
        ((SessionBuilder) message).clearOffset();
    }

    public final void setWindow(long value) {
        ensureMutable();
        ((SessionBuilder) message).setWindow(value);
    }

    public final void clearWindow() {
        ensureMutable();
        ((SessionBuilder) message).clearWindow();
    }

    public final void clearCache() {
        ensureMutable();
        ((SessionBuilder) message).clearCache();
    }

    public final void setModel() {
        String str = Build.MODEL;
        ensureMutable();
        ((SessionBuilder) message).setModel();
    }

    public final void setHost(String value) {
        ensureMutable();
        ((SessionBuilder) message).setHost(value);
    }

    public final void setPort(int value) {
        ensureMutable();
        ((SessionBuilder) message).setPort(value);
    }

    public final void setScheme(String value) {
        ensureMutable();
        ((SessionBuilder) message).setScheme(value);
    }

    /**
     * Read-only like getCount, so it skips ensureMutable.
     */
    public final String getHost() {
        return ((SessionBuilder) message).getHost();
    }

    public final void setAgent(String value) {
        ensureMutable();
        ((SessionBuilder) message).setAgent(value);
    }

    public final void setKey(String value) {
        ensureMutable();
        ((SessionBuilder) message).setKey(value);
    }

    public final void setRetries(long value) {
        ensureMutable();
        ((SessionBuilder) message).setRetries(value);
    }

    /**
     * Goes through ensureMutable like every other write, then leaves the reset to the message.
     */
    public final void reset() {
        ensureMutable();
        ((SessionBuilder) message).reset();
    }

    public final void setNote(String value) {
        ensureMutable();
        ((SessionBuilder) message).setNote(value);
    }

    public final void setActive(boolean value) {
        ensureMutable();
        ((SessionBuilder) message).setActive(value);
    }
}
