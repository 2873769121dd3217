/*
 * Contract for a configuration socket that carries one typed value and a default, exposes its
 * option source and peer option source, and attaches to or detaches from a configuration. Unlike
 * an input socket, it has no selectable inputs, and its listeners hear only enable and value
 * changes. AbstractOutputSocketValueCalculator writes results through setValue and finds its issue
 * checker through getAdapter.
 */
package com.velrator.cg.components.codegenerator.iosocket;

import com.velrator.cg.components.codegenerator.component.Configuration;
import com.velrator.cg.components.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.cg.components.codegenerator.setting.IConfigurationOptionSource;
import com.velrator.cg.components.component.IConfiguration;

import org.eclipse.core.runtime.IAdaptable;

public interface IOutputSocket extends IAdaptable {
    public String getKey();

    public String getFunctionKey();

    public String getName();

    public boolean getEnabled();

    public boolean hasValue();

    public <T> T getValue();

    public <T> void setValue(T value);

    public <T> T getDefaultValue();

    public IConfigurationOptionSource getSource();

    public IAllocatableOptionSource getPeers();

    public void attachTo(Configuration configuration);

    public void dettachFrom(IConfiguration configuration);

    public void addEnableListener(IOutputSocketEnableListener listener);

    public void removeEnableListener(IOutputSocketEnableListener listener);

    public void addValueListener(IOutputSocketValueListener listener);

    public void removeValueListener(IOutputSocketValueListener listener);
}
