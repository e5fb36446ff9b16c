/*
 * A contract for objects that carry a settable name and a settable list of Source entries.
 */
package com.dornetia.app.models;

import java.util.List;

public interface SourcesContainer {
    public List<Source> getSources();
    public void setSources(List<Source> source);
    public String getName();
    public void setName(String name);
}
