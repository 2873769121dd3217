package com.velrator.cg.core.report.confige;

import com.velrator.cg.core.CoreUtility;
import com.velrator.cg.core.report.HtmlSerializer;
import com.velrator.cg.core.report.IReportSerializer;
import com.velrator.cg.core.report.IReporter;
import com.velrator.cg.core.report.Paragraph;
import com.velrator.cg.core.report.Report;
import com.velrator.cg.core.report.Title;
import com.velrator.cg.core.service.message.IMessageService;
import com.velrator.cg.core.service.platform.IPlatform;
import com.velrator.cg.core.service.platform.IPlatformService;
import com.velrator.cg.core.service.project.ICGProject;
import com.velrator.cg.core.service.project.ICGTool;
import com.velrator.cg.core.service.project.IProjectService;
import com.velrator.cg.core.utility.ServiceReader;
import com.velrator.cg.core.utility.ServiceWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IPath;

public class ConfigeReport {

	/**
	 * The CubeSuite+ project that the report is for.
	 */
	private ICGProject cgProject;

	/**
	 * The path to store report.
	 */
	private IPath generatePath;

	/**
	 * Constructor.
	 * @param cgProject The CubeSuite+ project that the report is for.
	 * @param path The path to store report.
	 */
	public ConfigeReport(ICGProject cgProject, IPath path){
		this.generatePath = path;
		this.cgProject = cgProject;
	}

	/**
	 * Output report to a html file.
	 */
	public void outputReport() {
		// Get device information
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class){
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(cgProject).getPlatform();
			}
		};
		// The platform is read once here and used below; a project without a platform service
		// entry fails here before any file is written.
		final IPlatform platform = getPlatform.run();

		// Get CS+ data
		Report report = new Report();
		Title title = new Title();
		title.setData(Messages.ReportTitle);
		report.addChild(title);
		Paragraph paragraph = new Paragraph();
		paragraph.setData(Messages.PlatformMUCName + platform.getGroup() + "."); //$NON-NLS-1$
		report.addChild(paragraph);
		paragraph = new Paragraph();
		paragraph.setData(Messages.PlatformDeviceName + platform.getDisplay() + "."); //$NON-NLS-1$
		report.addChild(paragraph);
		// Get CS+ reporters
		ServiceReader<IProjectService, List<IReporter>> getReporters = new ServiceReader<IProjectService, List<IReporter>>(IProjectService.class){
			@Override
			protected List<IReporter> operation(IProjectService service) {
				List<IReporter> reporters = new LinkedList<IReporter>();
				// Only tools that adapt to IReporter contribute; others are skipped, so a project
				// with no reporting tools yields just the title and platform paragraphs.
				for(ICGTool cgTool : service.getTools(cgProject)){
					IReporter reporter = cgTool.getAdapter(IReporter.class);
					if(reporter != null){
						reporters.add(reporter);
					}
				}
				return reporters;
			}
		};

		// Reporter elements follow the header paragraphs in tool order, which sets their order in
		// the file.
		for(IReporter reporter : getReporters.run()){
			report.addChildren(reporter.getElements());
		}

		// Add generate date to the report file name
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss"); //$NON-NLS-1$
		String timeStamp = format.format(new Date());
		// The timestamp has one-second resolution, so two reports in the same second share a name
		// and the second overwrites the first. Example: 2024-01-05 09:30:07 gives
		// output/migration_report_2024-01-05-09-30-07.html.
		final IPath filePath = generatePath.append("output").append("migration_report_" + timeStamp + ".html"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The relative path is what the message shows, so it must stay a suffix of the full
		// message text for the highlight offset below.
		IPath relativePath = filePath.makeRelativeTo(generatePath);

		// Serialize the report from root
		serializeToFile(report, new HtmlSerializer(), filePath.toFile());

		// Message to notify the file generated, using relative path
		final String[] parameters = new String[]{relativePath.toOSString()};
		ServiceWriter<IMessageService> sendFileGeneratedMessage = new ServiceWriter<IMessageService>(IMessageService.class){
			@Override
			protected void operation(IMessageService service) {
				String message = service.getErrorMessage("ReportGenerated", parameters); //$NON-NLS-1$
				// The highlight start comes from indexOf on the formatted message; if the text
				// does not contain the path, the start is -1.
				service.sendMessage(message, message.indexOf(parameters[0]), parameters[0].length(), filePath.toString());
			}
		};
		sendFileGeneratedMessage.run();
	}

	/**
	 * Serialize report to a file.
	 * @param report the report need to serialize.
	 * @param serializer the report serializer.
	 * @param saveFile the file store the report.
	 */
	private void serializeToFile(Report report, IReportSerializer serializer, File saveFile){
		// Create parent directory and file if not exists
		if(!saveFile.exists()){
			try {
				// mkdirs creates the output folder on first use; its result is not checked, so a
				// failure surfaces at createNewFile or the stream open.
				saveFile.getParentFile().mkdirs();
				if(!saveFile.createNewFile()){
					CoreUtility.logMessage(getClass(), "Fail to create new file"); //$NON-NLS-1$
				}
			} catch (IOException e) {
				CoreUtility.logException(getClass(), "Fail to create report file", e); //$NON-NLS-1$
				// Without a file there is nothing to write, but the generated message is still
				// sent by the caller.
				return;
			}
		}
		// Write the report to saved file
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(saveFile), "UTF-8")) { //$NON-NLS-1$
			serializer.serialize(report, writer);
			writer.flush();
		} catch (IOException e) {
			CoreUtility.logException(getClass(), "Fail to save report to file", e); //$NON-NLS-1$
		}
	}
}
