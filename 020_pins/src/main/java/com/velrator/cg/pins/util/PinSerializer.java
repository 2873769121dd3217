/*
 * Writes and reads the project's pin settings model into a child of a larger memento, and posts
 * pin and tree update events for the project. The settings model is fetched once in the
 * constructor, so save and load always act on that same instance.
 */
package com.velrator.cg.pins.util;

import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.serialize.Memento;
import com.velrator.cg.pins.event.PinUpdateEvent;
import com.velrator.cg.pins.event.TreeUpdateEvent;
import com.velrator.cg.pins.model.ModelFactory;
import com.velrator.cg.pins.model.setting.ModelSetting;

import java.io.IOException;

public class PinSerializer {

  private ModelSetting modelSetting;
  private ICGProject project;

  public PinSerializer(ICGProject cgPrj, ModelFactory modelFactory) throws IOException {
    project = cgPrj;
    modelSetting = modelFactory.getSettingModel();
  }

  public void save(Memento xsdMemento) {
    Memento pinMemento = xsdMemento.getChild(PinConst.ELEMENT_NAME, PinConst.ELEMENT_ID);
    // The memento returned by serialize, not the one fetched, is put back into the parent.
    pinMemento = modelSetting.serialize(pinMemento);
    xsdMemento.putChild(pinMemento);
  }

  public void load(Memento xsdMemento) {
    Memento pinMemento = xsdMemento.getChild(PinConst.ELEMENT_NAME, PinConst.ELEMENT_ID);
    // With no pins child present, load leaves the current settings unchanged.
    if (pinMemento != null) {
      modelSetting.deserialize(pinMemento);
    }
  }

  public void sendUpdateEvent() {
    PinUpdateEvent.postEvent(project);
    TreeUpdateEvent.postEvent(project);
  }
}
