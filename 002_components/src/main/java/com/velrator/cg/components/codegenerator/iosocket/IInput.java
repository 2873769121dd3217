/*
 * Contract for one selectable input an input socket can hold: its id, name, effective flag and
 * typed value, the source it comes from, joining or leaving a socket, and listeners for effective,
 * value and name changes.
 */
package com.velrator.cg.components.codegenerator.iosocket;

public interface IInput  {
    public String getId();

    public String getName();

    public String getDescription();

    public boolean getEffective();

    <T> T getValue();

    public IInputSource getSource();

    public void addTo(IInputSocket inputSocket);

    public void removeFrom(IInputSocket inputSocket);

    public void addEffectiveListener(IInputEffectiveListener listener);

    public void removeEffectiveListener(IInputEffectiveListener listener);

    void addValueListener(IInputValueListener listener);

    void removeValueListener(IInputValueListener listener);

    public void addNameListener(IInputNameListener listener);

    public void removeNameListener(IInputNameListener listener);
}
