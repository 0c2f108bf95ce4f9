/*
 * Declares a keyed metadata store: values are read, with an optional default, checked, set,
 * removed, kept with setPersistent, and loaded from or saved to a DataKey.
 */
package io.github.vallavo.npccommands.utils;

public interface MetadataStore {
    public <T> T get(String serialisedKey);
    
    public <T> T get(String serialisedKey, T defaultValue);
    
    public boolean has(String serialisedKey);
    
    public void loadFrom(DataKey key);
    
    public void remove(String serialisedKey);
    
    public void saveTo(DataKey key);
    
    public void set(String serialisedKey, Object value);
    
    public void setPersistent(String serialisedKey, Object value);
}
