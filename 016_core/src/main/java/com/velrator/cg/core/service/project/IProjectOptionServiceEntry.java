package com.velrator.cg.core.service.project;

import com.velrator.cg.core.service.ICGServiceEntry;
import com.velrator.cg.core.service.serialize.Memento;

/**
 * ProjectOption Service, provide various settings define for One CG Project
 *
 */
public interface IProjectOptionServiceEntry extends ICGServiceEntry {

    /**
     * 
     * @return initmode
     */
    InitMode getInitMode();

    /**
     * Set initmode
     * 
     * @param initMode
     */
    void setInitMode(InitMode initMode);

    /**
     * 
     * @return fileGenerationMode
     */
    FileGenerationMode getFileGenerationMode();

    /**
     * set fileGenerationMode
     * 
     * @param fileGenerationMode
     */
    void setFileGenerationMode(FileGenerationMode fileGenerationMode);

    /**
     * 
     * @return DateGenerationMode
     */
    DateGenerationMode getDateGenerationMode();

    /**
     * set dateGenerationMode
     * 
     * @param dateGenerationMode
     */
    void setDateGenerationMode(DateGenerationMode dateGenerationMode);

    /**
     * 
     * @return EncodeType
     */
    EncodeType getEncodingMode();

    /**
     * set encodeType
     * 
     * @param encodeType
     */
    void setEncodingMode(EncodeType encodeType);

    /**
     * serialize project OptionSetting info
     * 
     * @param parent
     */
    void serialize(Memento parent);

    /**
     * deserialize project OptionSetting info
     * 
     * @param memento
     */
    void deserialize(Memento memento);
}
