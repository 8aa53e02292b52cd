/*
 * Uses reflection to walk every public static id in the generated R types, and checks that each id
 * maps back to its own field name and R type before loading it. Each test then runs its own check
 * on the loaded value.
 */
package com.velnovik.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.graphics.Color;
import java.lang.reflect.Field;
import java.util.function.BiConsumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Loads every resource of the packaged app through its id in R, as Android would. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    /** Hands each field of one R type to the check, after checking that its id names that field. */
    private void eachField(Class<?> type, BiConsumer<String, Integer> check) throws IllegalAccessException {
        for (Field field : type.getFields()) {
            // The fields are static, so no instance is passed.
            int id = field.getInt(null);
            assertEquals(field.getName(), resources.getResourceEntryName(id));
            // The nested class name, such as drawable, must equal the resource type name.
            assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
            check.accept(field.getName(), id);
        }
    }

    @Test
    public void everyIconLoads() throws IllegalAccessException {
        eachField(R.drawable.class, (name, id) -> assertNotNull(name, resources.getDrawable(id, null)));
    }

    @Test
    public void everyFlagLoads() throws IllegalAccessException {
        // Only these two flags are expected to be true; every other flag must be false.
        eachField(R.bool.class, (name, id) -> assertEquals(name,
                name.equals("config_iconpack") || name.equals("enableIconPack"), resources.getBoolean(id)));
    }

    @Test
    public void everyColourLoads() throws IllegalAccessException {
        // Color.alpha takes the top byte, so transparent expects 0 and every other colour must be
        // fully opaque at 0xff.
        eachField(R.color.class, (name, id) -> assertEquals(name,
                name.equals("transparent") ? 0 : 0xff, Color.alpha(resources.getColor(id, null))));
    }

    @Test
    public void everyArrayLoads() throws IllegalAccessException {
        // Each array must hold exactly one string.
        eachField(R.array.class, (name, id) -> assertEquals(name, 1, resources.getStringArray(id).length));
    }
}
