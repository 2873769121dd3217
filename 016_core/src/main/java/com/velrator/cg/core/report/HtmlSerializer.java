/*
 * Renders a report tree as one HTML page: a fixed head with table styles, then the report's direct
 * children. Each child is dispatched by its type string to a method that writes its markup and
 * recurses into its own children. Elements of a type that a given level does not handle are
 * skipped without output. A SectionContext, created once per serialize call and shared through the
 * recursion, holds the typed indexes of the open sections. It supplies heading levels and the
 * numbers put before section headings and table captions, so each push must be matched by a pop
 * once that section's children are written.
 */
package com.velrator.cg.core.report;

import com.velrator.cg.core.CoreUtility;

import java.io.IOException;
import java.io.Writer;
import java.util.LinkedList;

public class HtmlSerializer implements IReportSerializer
{
    @Override
    public void serialize( Report report, Writer writer )
    {
        try
        {
            // The evenrowcolor and oddrowcolor rules style body rows, and the thead rule gives
            // header cells their blue fill and white centred text.
            writer.write(
                "<html>\r\n" +
                "<head>\r\n" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />" +
                "<style type=\"text/css\">\r\n" +
                "table {\r\n" +
                "    font-family: verdana,arial,sans-serif;\r\n" +
                "    font-size:14px;\r\n" +
                "    color:#333333;\r\n" +
                "    border-width: 1px;\r\n" +
                "    border-color: #a9c6c9;\r\n" +
                "    width: 100%\r\n" +
                "}\r\n" +
                "table thead td {\r\n" +
                "    background-color:#4472C7;" +
                "    border-width: 1px;\r\n" +
                "    padding: 13px;\r\n" +
                "    border-style: solid;\r\n" +
                "    border-color: #a9c6c9;\r\n" +
                "    text-align: center;\r\n" +
                "    color:#ffffff;\r\n" +
                "}\r\n" +
                "table tbody td {\r\n" +
                "    border-width: 1px;\r\n" +
                "    padding: 8px;\r\n" +
                "    border-style: solid;\r\n" +
                "    border-color: #a9c6c9;\r\n" +
                "}\r\n" +
                ".evenrowcolor{\r\n" +
                "    background-color:#CFD5EA;\r\n" +
                "}\r\n" +
                ".oddrowcolor{\r\n" +
                "    background-color:#E9EBF5;\r\n" +
                "}\r\n" +
                "</style>\r\n" +
                "</head>\r\n" +
                "<body>\r\n" + 
                "<div style=\"margin-left:auto;margin-right:auto;width:80%;\">\r\n"); 
            
            // Starts empty, so top-level sections get h1 headings and single-number indexes.
            SectionContext sectionContext = new SectionContext();
            for( AbstractElement e : report.getChildren() )
            {
                // Titles are handled only at this level; serializeSection has no Title case, so a
                // title nested in a section produces no output.
                switch( e.getType() )
                {
                    case Title.TITLE_TYPE :
                        this.serializeTitle( (Title)e, writer, sectionContext );
                        break;
                    case Paragraph.PARAGRAPH_TYPE :
                        this.serializeParagraph( (Paragraph)e, writer, sectionContext );
                        break;
                    case Image.IMAGE_TYPE :
                        this.serializeImage( (Image)e, writer, sectionContext );
                        break;
                    case Table.TABLE_TYPE :
                        this.serializeTable( (Table)e, writer, sectionContext );
                        break;
                    case Section.SECTION_TYPE :
                        this.serializeSection( (Section)e, writer, sectionContext );
                        break;
                }
            }
            
            // Reached only if every earlier write succeeded.
            writer.write( "</div>\r\n" +
                          "</body>\r\n" +
                          "</html>" );
        }
        catch( IOException ex )
        {
            // The exception is logged and not rethrown, so the caller gets no signal and the
            // writer may hold a partial page.
            CoreUtility.logException(this.getClass(), "Fail to save report to file", ex);
        }
    }

    private void serializeTitle( Title title, Writer writer, SectionContext sectionContext ) throws IOException
    {
        writer.write( "<div>\r\n  <h1 style=\"text-align: center\">" + title.getData() + "</h1>\r\n</div>\r\n" );
    }

    private void serializeParagraph( Paragraph paragraph, Writer writer, SectionContext sectionContext ) throws IOException
    {
        writer.write( "<div>\r\n  <p>" + paragraph.getData() + "</p>\r\n</div>\r\n" );
    }

    // Images are not rendered into the HTML output.
    private void serializeImage( Image image, Writer writer, SectionContext sectionContext )
    {
    }

    private void serializeTable( Table table, Writer writer, SectionContext sectionContext ) throws IOException
    {
        // The caption number combines the enclosing sections with this table's position among its
        // Table siblings. For example, the second table inside section 1.3 is captioned Table
        // 1-3-2.
        writer.write( "<div>\r\n<table class=\"altrowstable\">\r\n"
                +"<caption>" + sectionContext.getTableIndex( table.getTypedChildrenIndex() ) + " " + table.getData() + "</caption>\r\n");
        // Heads and bodies are written in the order they were added, so a body added before its
        // head comes out first.
        for( AbstractElement e : table.getChildren() )
        {
            switch( e.getType() )
            {
                case TableHead.TABLE_HEAD_TYPE :
                    this.serializeTableHead( (TableHead)e, writer );
                    break;
                case TableBody.TABLE_BODY_TYPE :
                    this.serializeTableBody( (TableBody)e, writer );
                    break;
            }
        }
        writer.write( "</table>\r\n" +
                "</div>\r\n" );
    }
    
    private void serializeTableBody( TableBody tableBody, Writer writer ) throws IOException
    {
        writer.write( "<tbody> \r\n" );
        for( AbstractElement e : tableBody.getChildren() )
        {
            switch( e.getType() )
            {
                case TableRow.TABLE_ROW_TYPE :
                    this.serializeTableBodyRow( (TableRow)e, writer );
                    break;
            }
        }
        writer.write( "</tbody>\r\n" );
    }
    
    private void serializeTableBodyRow( TableRow tableRow, Writer writer ) throws IOException
    {
        String classId = "";
        // The index counts TableRow siblings inside this body from 0, so the first row gets
        // evenrowcolor, the second oddrowcolor, and so on.
        if( tableRow.getTypedChildrenIndex() % 2 == 0 )
            classId = "evenrowcolor";
        else
            classId = "oddrowcolor";
        
        writer.write( "<tr class =\""+ classId + "\">"+"\r\n" );
        for( AbstractElement e : tableRow.getChildren() )
        {
            switch( e.getType() )
            {
                case TableData.TABLE_DATA_TYPE :
                    this.serializeTableBodyData( (TableData)e, writer );
                    break;
            }
        }
        writer.write( "</tr>\r\n" );
    }
    
    private void serializeTableBodyData( TableData tableData, Writer writer ) throws IOException
    {
        writer.write( "<td>" + tableData.getData() + "</td>\r\n" );
    }
    
    private void serializeTableHead( TableHead tableHead, Writer writer ) throws IOException
    {
        writer.write( "<thead>\r\n" );
        for( AbstractElement e : tableHead.getChildren() )
        {
            switch( e.getType() )
            {
                case TableRow.TABLE_ROW_TYPE :
                    this.serializeTableHeadRow( (TableRow)e, writer );
                    break;
            }
        }
        writer.write( "</thead>\r\n" );
    }
    
    private void serializeTableHeadRow( TableRow tableRow, Writer writer ) throws IOException
    {
        writer.write( "<tr>\r\n" );
        for( AbstractElement e : tableRow.getChildren() )
        {
            switch( e.getType() )
            {
                case TableData.TABLE_DATA_TYPE :
                    this.serializeTableHeadData( (TableData)e, writer );
                    break;
            }
        }
        writer.write( "</tr>\r\n" );
    }
    
    private void serializeTableHeadData( TableData tableData, Writer writer ) throws IOException
    {
       // Header cells are td elements as well; only the thead td rule sets them apart from body
       // cells.
       writer.write( "<td>" + tableData.getData() + "</td>\r\n" );
    }

    private void serializeSection( Section section, Writer writer, SectionContext sectionContext ) throws IOException
    {
        // Depth of open sections plus one: a top-level section gets h1, and a section nested in it
        // gets h2.
        int headLevel = sectionContext.getStackSize() + 1;
        
        int typedChildrenIndex = section.getTypedChildrenIndex();
        
        // The number is built before this section is pushed, so it ends in this section's own
        // typed index. With stack [0,2] and typed index 1, the result is 1.3.2.
        writer.write( "<div>\r\n" + "  <h" + headLevel + " style=\"text-align: left\">" 
            + sectionContext.getSectionIndex( typedChildrenIndex ) + " " +  section.getData() + "</h" + headLevel + ">\r\n" );
        
        // Pushed after the heading so that nested sections and tables are numbered under this
        // section; the pop below restores the outer level.
        sectionContext.pushSection( section.getTypedChildrenIndex() );
        for( AbstractElement e : section.getChildren() )
        {
            switch( e.getType() )
            {
                case Paragraph.PARAGRAPH_TYPE :
                    this.serializeParagraph( (Paragraph)e, writer, sectionContext );
                    break;
                case Image.IMAGE_TYPE :
                    this.serializeImage( (Image)e, writer, sectionContext );
                    break;
                case Table.TABLE_TYPE :
                    this.serializeTable( (Table)e, writer, sectionContext );
                    break;
                case Section.SECTION_TYPE :
                    this.serializeSection( (Section)e, writer, sectionContext );
                    break;
            }
        }
        sectionContext.popSection();
        
        writer.write( "</div>\r\n" );
    }
    
    /**
     * Zero-based typed indexes of the sections currently open, outermost first.
     */
    private class SectionContext
    {
        private LinkedList<Integer> sectionStack = new LinkedList<Integer>();
        
        public int getStackSize()
        {
            return sectionStack.size();
        }
        
        public void pushSection( int sectionIndex )
        {
            sectionStack.add( sectionIndex );
        }
        
        public void popSection()
        {
            // Guards an unmatched pop, since removeLast on an empty LinkedList throws
            // NoSuchElementException.
            if( sectionStack.isEmpty() )
                return ;
            
            sectionStack.removeLast();
        }
        
        public String getSectionIndex( int sectionIndex )
        {
            StringBuilder stringIndex = new StringBuilder();
            // Each open section adds its index plus one and a dot, and the given index plus one
            // ends the string; with no open sections the result is just that number.
            for( int i : sectionStack )
            {
                stringIndex.append( i + 1 );
                stringIndex.append( "." );
            }
            stringIndex.append( sectionIndex + 1 );
            
            return stringIndex.toString();
        }
        
        public String getTableIndex( int tableIndex )
        {
            StringBuilder stringIndex = new StringBuilder();
            stringIndex.append( "Table " );
            // Same scheme as getSectionIndex but with hyphens and a Table prefix, so top-level
            // tables are Table 1, Table 2, and so on.
            for( int i : sectionStack )
            {
                stringIndex.append( i + 1 );
                stringIndex.append( "-" );
            }
            stringIndex.append( tableIndex + 1 );
            
            return stringIndex.toString();
        }
    }
}
