/*
 * Reads six values through a reflectively resolved method and writes them into the ConfigMessage
 * held by a ReflectiveTarget. The base class supplies the method and the target. invokeMethod
 * calls the method with the Context as its only argument and expects back an Object array of four
 * Integers followed by two nullable Booleans.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ConfigSettingsApplier extends ReflectiveInvocationTask {
    public final Context context;

    public ConfigSettingsApplier(ReflectiveTarget target, ReflectiveSpec spec, Context context, LoggingBridge logBridge) {
        // The base class receives both fixed strings as given, together with a record that the log
        // bridge creates for this task.
        super("uhXgNuGSyd8UZxNVLle6+R5FVDrGs3ztJxFRccM25tfzP1xuUPcwCU9TKSVvh2k9", "qKJ/azzJVrSI96ukKyGiETTBFTHn9OIRjLO/t8+zHyA=", target, spec, logBridge.createRecord(115));
        this.context = context;
    }

    @Override
    public final void invokeMethod(Method obfuscatedMethod, ReflectiveTarget obfuscatedObj) throws IllegalAccessException, InvocationTargetException {
        // The result is cast to Object[], so any other return type throws ClassCastException here,
        // before the target is locked.
        Object[] results = (Object[]) obfuscatedMethod.invoke("", new Object[]{this.context});
        // Holding the target's monitor keeps all six writes together for any other code that
        // synchronizes on the same object.
        synchronized (obfuscatedObj) {
            // copyOnWrite is called before each read of instance, so every setter acts on whatever
            // instance copyOnWrite leaves in place.
            obfuscatedObj.copyOnWrite();
            ((ConfigMessage) obfuscatedObj.instance).setPrimaryValue((long) ((Integer) results[0]).intValue());
            obfuscatedObj.copyOnWrite();
            ((ConfigMessage) obfuscatedObj.instance).setSecondaryValue((long) ((Integer) results[1]).intValue());
            obfuscatedObj.copyOnWrite();
            ((ConfigMessage) obfuscatedObj.instance).setTertiaryValue((long) ((Integer) results[2]).intValue());
            obfuscatedObj.copyOnWrite();
            ((ConfigMessage) obfuscatedObj.instance).setQuaternaryValue((long) ((Integer) results[3]).intValue());
            // tri-state flags: null maps to 3, false to 1, true to 2
            Boolean bool = (Boolean) results[4];
            if (bool == null) {
                obfuscatedObj.copyOnWrite();
                ((ConfigMessage) obfuscatedObj.instance).setPrimaryState(3);
            } else {
                int i;
                if (true != bool.booleanValue()) {
                    i = 1;
                } else {
                    i = 2;
                }
                obfuscatedObj.copyOnWrite();
                ((ConfigMessage) obfuscatedObj.instance).setPrimaryState(i);
            }
            Boolean bool2 = (Boolean) results[5];
            if (bool2 == null) {
                // Slot 5 uses the same null/false/true mapping but is written through the target's
                // own setter, with no copyOnWrite call first.
                obfuscatedObj.setSecondaryState(3);
            } else {
                obfuscatedObj.setSecondaryState(true == bool2.booleanValue() ? 2 : 1);
            }
        }
    }
}
