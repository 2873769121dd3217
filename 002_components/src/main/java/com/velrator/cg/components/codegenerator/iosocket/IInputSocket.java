/*
 * Contract for a configuration socket that holds several inputs keyed by id, one of which may be
 * selected, plus its own typed value and default value. It attaches to and detaches from a
 * configuration, exposes its option source and peer option source, and reports enable, input add
 * or remove, value and selection changes to listeners. AbstractOutputSocketValueCalculator uses
 * hasSelection, getSelection, containsInput and getInput together, treating a selection that names
 * an id the socket does not contain as a missing input.
 */
package com.velrator.cg.components.codegenerator.iosocket;

import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IConfigurationOptionSource;
import com.velrator.cg.components.component.IConfiguration;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;

public interface IInputSocket extends IAdaptable {
    public String getKey();

    public String getFunctionKey();

    public String getName();

    public boolean getEnabled();

    public boolean hasValue();

    public <T> T getValue();

    public <T> void setValue(T value);

    public boolean hasDefaultValue();

    public <T> T getDefaultValue();

    public boolean isSelected(String selection);

    public boolean hasSelection();

    public String getSelection();

    public void setSelection(String selection);

    public boolean containsInput(String inputKey);

    public IInput getInput(String selection);

    public Collection<IInput> getInputs();

    public void attachTo(Configuration configuration);

    public void dettachFrom(IConfiguration configuration);

    public IConfigurationOptionSource getSource();

    public IAllocatableOptionSource getPeers();

    public void addEnableListener(IInputSocketEnableListener listener);

    public void removeEnableListener(IInputSocketEnableListener listener);

    public void addInputListener(IInputSocketInputListener listener);

    public void removeInputListener(IInputSocketInputListener listener);

    public void addValueListener(IInputSocketValueListener listener);

    public void removeValueListener(IInputSocketValueListener listener);

    public void addSelectionListener(IInputSocketSelectionListener listener);

    public void removeSelectionListener(IInputSocketSelectionListener listener);
}
