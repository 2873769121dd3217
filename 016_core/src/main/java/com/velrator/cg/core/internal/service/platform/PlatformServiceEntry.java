package com.velrator.cg.core.internal.service.platform;

import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.service.platform.IPlatformServiceEntry;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.serialize.Memento;

public class PlatformServiceEntry implements IPlatformServiceEntry
{

  private IPlatform platform;

  private String boardId;

  private ICGProject project;

  private IPlatformService service;

  public PlatformServiceEntry(IPlatformService service, ICGProject project)
  {
    this.service = service;
    this.project = project;
    // Default board name until setBoard or deserialize changes it.
    boardId = "Custom User Board";
  }

  @Override
  public IPlatform getPlatform()
  {
    return platform;
  }

  @Override
  public void setPlatform(IPlatform platform)
  {
    this.platform = platform;
  }

  @Override
  public String getBoard()
  {
    return boardId;
  }

  @Override
  public void setBoard(String boardId)
  {
    this.boardId = boardId;
  }

  @Override
  public void release()
  {
    project = null;
  }

  @Override
  public void serialize(Memento root)
  {
    Memento general = root.getChild("general");
    if (general == null)
    {
      general = new Memento("general");
      root.putChild(general);
    }

    // deserialize accepts only this exact version string.
    general.putString("version", "1.0.0.0");

    Memento boardMemento = new Memento("board", getBoard());
    general.putChild(boardMemento);

    // setPlatform must have been called first, because the platform's id is read here.
    Memento platformMemento = new Memento("platform",
        platform.getId());
    boardMemento.putChild(platformMemento);
  }

  @Override
  public void deserialize(Memento root)
  {
    Memento general = root.getChild("general");
    String generalVersion = general.getString("version");

    // Any other version leaves the board and platform unchanged.
    if ("1.0.0.0".equals(generalVersion))
    {
      Memento boardMemento = general.getChild("board");

      setBoard(boardMemento.getId());

      Memento platformMemento = boardMemento.getChild("platform");
      // An id unknown to the service makes getPlatform return null, so the platform becomes null.
      setPlatform(service.getPlatform(platformMemento.getId()));
    }
  }

}
