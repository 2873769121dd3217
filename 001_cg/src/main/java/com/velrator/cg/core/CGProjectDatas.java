/*
 * Keeps a project's settings as string key/value pairs in a Properties object tied to one file
 * path. The constructor loads the file if it exists; otherwise the store starts empty. Values
 * change only in memory until save writes them back, creating the parent folders and the file
 * first if needed.
 */
package com.velrator.cg.core;

import com.velrator.cg.CodeGeneratorPluginManager;
import com.velrator.cg.LocationHelp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

public class CGProjectDatas
{
	private Properties current = new Properties();
	
	private String filepath;
    
	public CGProjectDatas(String path)throws IOException {
		this.filepath = path;
		File file = LocationHelp.getFilefromLocalPath(path);
		if(file.exists())
		{
			// The path is opened directly, while the existence check uses the File resolved by
			// LocationHelp.
			FileInputStream reader = new FileInputStream(path);
			read(reader);
			reader.close();
		}
	}
	private void read(FileInputStream reader) throws IOException 
	{
		current.load(reader);
	}
	public String getValue(String name,String defaultvalue)
	{
		// Returns defaultvalue when the key is absent, so callers can't tell a stored default from
		// a missing key.
		return current.getProperty(name, defaultvalue);
	}
	public boolean Contian(String name)
	{
		return current.containsKey(name);
	}
	public void setValue(String name,String value){
		current.setProperty(name, value);
	}
	
	/**
	 * Writes to any given path, not the bound one. Errors are printed rather than thrown, so
	 * callers get no failure signal.
	 */
	public void save(String filepath) {
	    try {
	      OutputStream writer = new FileOutputStream(filepath);
	      current.store(writer, "");
	      writer.close();
	    }
	    catch (FileNotFoundException e) {
	      e.printStackTrace();
	    }
	    catch (IOException e) {
	      e.printStackTrace();
	    }
	}
	
	public void save(){
		File file = LocationHelp.getFilefromLocalPath(filepath);
		if (!file.exists()) {
			  try {
				  File folder = file.getParentFile(); 
				  if(!folder.exists())
				  {
					 folder.mkdirs();
				  }
			      file.createNewFile();
			  }
			  catch (IOException e) {
			    CodeGeneratorPluginManager.logException("Fail to write configration to .setting/CodeGenerator/cgprojectDatas.datas", e);
			  }
		}
		// This still runs after a creation failure has been logged; the stream open then fails and
		// is only printed.
		save(filepath);
	}
	
	
}
