/*
 * Renders a ball-grid pin layout onto the canvas graphics context gc and maps mouse coordinates
 * back to pins, using the inherited scale and x/y offsets for zoom and scrolling. setModel sizes
 * the grid from the model's row and column names and chooses where the logo and device text go.
 * setScale rebuilds the fonts. draw then paints the frame with row and column names, the corner
 * marker, the logo and text, and every pin, in that order. All layout is worked out in unscaled
 * content units, with each pin in a 50-unit box on a 57-unit pitch, and getScaledX/getScaledY
 * convert those units to screen pixels. draw depends on setModel having run and on setScale having
 * set the fonts, since only setScale assigns them.
 */
package com.velrator.cg.pins.ui.view.hugetop;

import com.velrator.cg.pins.model.info.MarkLocation;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import javafx.geometry.VPos;
import javafx.scene.image.Image;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.TextAlignment;

public class BgaContent
      extends AbstractScrollableCanvasContent
{
   /**
    * Pin geometry in unscaled content units: each pin fills a PIN_DIAMETER box, and PIN_OFFSET
    * separates the boxes and edges the grid, giving a 57-unit pitch.
    */
   private static final double PIN_DIAMETER = 50;
   /**
    * Width of the band around the pin grid that holds row and column names; it is also reused as
    * the diameter of the custom-label dot and the side of the cross.
    */
   private static final double AXIS_SIZE = 25;
   private static final double PIN_OFFSET = 7;
   /**
    * Size, in rows and columns, of the central block that is checked for pins when deciding where
    * the logo and device text can go.
    */
   private static final int INFO_HEIGHT = 3;
   private static final int INFO_WIDTH = 5;
   
   /**
    * Grid dimensions, taken from the model's name lists in setModel; they drive getWidth and
    * getHeight.
    */
   private int rowsCount = 0;
   private int columnsCount = 0;
   
   /**
    * Canvas size from the last draw call, used as the viewport bounds for every visibility test.
    */
   private double parentWidth = 0;
   private double parentHeight = 0;
   
   private Font cachedPinFont;
   private Font cachedCenterTextFont;
   
   private PinGridModel model;
   /**
    * Info layout chosen by initializeInfoPosition, one of the EmptyAreaType values; it stays -1
    * until a model is set, and then drawInfo draws nothing.
    */
   private int emptyAreaType = -1;
   /**
    * Extra content units reserved above the frame for the logo and text; non-zero only when no
    * empty area is found inside the grid.
    */
   private double extraHeight = 0;
   /**
    * Logo centre and text anchor in unscaled content units, measured from the content origin with
    * the axis band included.
    */
   private Point2D.Double logoPoint;
   private Point2D.Double textPoint;
   private Image logo = new Image("resources/icons/VelratorLogo.png");
   private double logoWidth = 263.5;
   /**
    * Keeps the image aspect ratio at a fixed width; this initializer must stay after the logo
    * field because field initializers run in textual order.
    */
   private double logoHeight = logo.getHeight() * logoWidth / logo.getWidth();
   
   @Override
   public void setScale(double scale)
   {
      super.setScale(scale);
      // Fonts are derived from the scale, so they must be rebuilt after every scale change.
      cacheScaleDependentData();
   }
   
   @Override
   public void setVerticalOffset(double offset)
   {
      // Shifts the view by the reserved extra height: at offset 0, yOffset becomes
      // -extraHeight*scale, so everything is drawn extraHeight*scale pixels lower.
      yOffset = offset - (extraHeight * scale);
   }
   
   @Override
   public double getHeight()
   {
      // Grid plus both bands plus any extra height; for example, 10 rows with extraHeight 0 give
      // 577 + 25 + 25 = 627 units.
      return getPinGridHeight() + getTopExtraHeight() + getBottomExtraHeight();
   }
   
   @Override
   public double getWidth()
   {
      return getPinGridWidth() + getLeftExtraWidth() + getRightExtraWidth();
   }
   
   @Override
   public double getZoomFitCorrectionHeight()
   {
      // In the above-pins layout, twice the logo height is reported so a zoom-to-fit leaves room
      // for the logo and text; other layouts report one axis band.
      return emptyAreaType == EmptyAreaType.NO_AREAS ? logoHeight * 2 : AXIS_SIZE;
   }
   
   private double getPinGridHeight()
   {
      // One leading PIN_OFFSET plus a 57-unit pitch per row; for example, 10 rows give 7 + 570 =
      // 577 units.
      return PIN_OFFSET + (PIN_DIAMETER + PIN_OFFSET) * rowsCount;
   }
   
   private double getPinGridWidth()
   {
      return PIN_OFFSET + (PIN_DIAMETER + PIN_OFFSET) * columnsCount;
   }
   
   private double getTopExtraHeight()
   {
      // The extra height sits above the top band, so the frame begins at y = extraHeight.
      return AXIS_SIZE + extraHeight;
   }
   
   private double getBottomExtraHeight()
   {
      return AXIS_SIZE;
   }
   
   private double getLeftExtraWidth()
   {
      return AXIS_SIZE;
   }
   
   private double getRightExtraWidth()
   {
      return AXIS_SIZE;
   }
   
   public void setModel(PinGridModel model)
   {
      this.model = model;
      // The counts must be set before initializeInfoPosition, which measures getWidth and
      // getHeight.
      rowsCount = model.getRowNames().size();
      columnsCount = model.getColumnNames().size();
      initializeInfoPosition();
   }
   
   @Override
   public void draw(double width, double height)
   {
      parentWidth = width;
      parentHeight = height;
      // Clears the whole canvas because every element is redrawn on each call.
      gc.clearRect(0, 0, parentWidth, parentHeight);
      drawAxises();
      drawChipMark();
      drawInfo();
      // Pins go last, and each pin clears its own box first, so a pin shows on top of any part of
      // the info drawing it overlaps.
      for (Pin pin : model.getPins())
      {
         drawPin(pin);
      }
   }
   
   public void drawPin(Pin pin)
   {
      int row = pin.getRow();
      int column = pin.getColumn();
      // Pins whose box lies outside the viewport are skipped.
      if (!isPinInsideScene(row, column))
      {
         return;
      }
      
      int scheme = pin.getScheme().get();
      // A pin counts as custom when its label differs from its name; only custom pins get the
      // scheme markers below.
      boolean custom = !pin.getName().equals(pin.getLabel().get());
      
      // Erases the pin box widened by 2.1 units on each side before anything is drawn, so a pin
      // drawn on its own replaces its earlier look rather than piling on top of it.
      clearRect(row, column, 2.1);
      
      gc.setFill(pin.getColor().get());
      drawCircle(row, column, PIN_DIAMETER);
      if (pin.getSelected().get())
      {
         gc.setStroke(Color.web("#ff0000"));
      }
      else
      {
         gc.setStroke(BgaColorScheme.SYSTEM);
      }
      gc.setLineWidth(1 * scale);
      
      strokeCircle(row, column, PIN_DIAMETER - 1);
      
      // Bit 2 of the scheme adds a light gray dot, AXIS_SIZE in diameter, in the middle of the
      // pin; bit 4 adds a light gray cross. Both can apply to the same pin.
      if (custom && (scheme & 2) != 0)
      {
         gc.setFill(BgaColorScheme.LIGHT_GRAY);
         drawCircle(row, column, AXIS_SIZE);
      }
      if (custom && (scheme & 4) != 0)
      {
         gc.setStroke(BgaColorScheme.LIGHT_GRAY);
         gc.setLineWidth(2.5 * scale);
         strokeLine(row, column, AXIS_SIZE);
      }
      
      // The outline is stroked again after the markers so it stays on top of them; a selected pin
      // gets a thicker red outline.
      if (pin.getSelected().get())
      {
         gc.setStroke(Color.web("#ff0000"));
         gc.setLineWidth(5 * scale);
      }
      else
      {
         gc.setStroke(BgaColorScheme.SYSTEM);
         gc.setLineWidth(1 * scale);
      }
      strokeCircle(row, column, PIN_DIAMETER - 1);
      
      gc.setFont(cachedPinFont);
      gc.setFill(BgaColorScheme.BLACK);
      gc.setTextAlign(TextAlignment.CENTER);
      gc.setTextBaseline(VPos.CENTER);
      
      String text = pin.getLabel().get();
      // Labels longer than six characters are cut to five characters plus an ellipsis, so VDDCORE
      // becomes VDDCO...; a six-character label is drawn whole.
      if (text.length() > 6)
      {
         text = String.format("%s...", text.substring(0, 5));
      }
      drawLabel(row, column, text);
   }
   
   /**
    * Clears a square around a pin's 50-unit box, grown by indent units on each side; with indent
    * 2.1, column 0 starts at 4.9 content units and the side is 54.2 units before scaling.
    */
   private void clearRect(int row, int column, double indent)
   {
      // @formatter:off
      double x = (PIN_OFFSET - indent) + (PIN_DIAMETER + PIN_OFFSET) * column;
      double y = (PIN_OFFSET - indent) + (PIN_DIAMETER + PIN_OFFSET) * row;
      
      gc.clearRect
      (
          getScaledX(x),
          getScaledY(y),
          (PIN_DIAMETER + indent * 2) * scale,
          (PIN_DIAMETER + indent * 2) * scale
      );
      // @formatter:on
   }

   
   /**
    * Returns the pin whose circle contains the screen point, or null for points outside the
    * viewport or in the gaps around circles. At scale 1 with no offsets, x = 156 gives column
    * ((156 - 25) - 7) / 57 = 2.17, truncated to 2. That column's centre is at 25 + 7 + 114 + 25 =
    * 171, and the distance 15 is within the radius 25.
    */
   public Pin findPinByCoordinates(double x, double y)
   {
      if (!isPointInsideScene(x, y))
      {
         return null;
      }
      
      // Truncation to int maps points just left of or above the first box to index 0 as well; the
      // distance test below rejects them.
      int column = getPinColumn(x);
      int row = getPinRow(y);
      
      double pinCenterX = getPinCenterX(column);
      double pinCenterY = getPinCenterY(row);
      boolean cursorInsidePin = (PIN_DIAMETER/2) * scale >= Math.hypot(x - pinCenterX, y - pinCenterY);
      if (!cursorInsidePin)
      {
         return null;
      }
      
      return model.getPin(row, column);
   }
   
   private void drawAxises()
   {
      double lineWidth = 1.25 * scale;
      gc.setStroke(BgaColorScheme.BLACK);
      gc.setLineWidth(lineWidth);
      
      // The outer rectangle follows the content's outer edge and is inset by half the line width
      // so the stroke lies inside it. The inner rectangle surrounds the pin grid and is pushed out
      // by half a line width. The 25-unit strip between them holds the names.
      double outerX1 = (-xOffset + (getLeftExtraWidth() - AXIS_SIZE) * scale) + (lineWidth / 2);
      // The top edge starts at extraHeight, below any logo area reserved above the frame.
      double outerY1 = (-yOffset + (getTopExtraHeight() - AXIS_SIZE) * scale) + (lineWidth / 2);
      double outerX2 = (-xOffset + getWidth() * scale) - (lineWidth / 2);
      double outerY2 = (-yOffset + getHeight() * scale) - (lineWidth / 2);
      strokeRect(outerX1, outerY1, outerX2, outerY2);
      
      double innerX1 = (getLeftExtraWidth() * scale - xOffset) - (lineWidth / 2);
      double innerY1 = (getTopExtraHeight() * scale - yOffset) - (lineWidth / 2);
      double innerX2 = ((getWidth() - AXIS_SIZE) * scale - xOffset) + (lineWidth / 2);
      double innerY2 = ((getHeight() - AXIS_SIZE) * scale - yOffset) + (lineWidth / 2);
      strokeRect(innerX1, innerY1, innerX2, innerY2);
      
      // Name text uses the pin font, centred on its anchor both ways; the row and column helpers
      // rely on these settings.
      gc.setFont(cachedPinFont);
      gc.setFill(BgaColorScheme.BLACK);
      gc.setTextAlign(TextAlignment.CENTER);
      gc.setTextBaseline(VPos.CENTER);
      
      drawRowNames(outerX1, outerX2, innerX1, innerX2);
      drawColumnNames(outerY1, outerY2, innerY1, innerY2);
   }
   
   /**
    * Writes each row name in the middle of the left and right bands, level with that row's pin
    * centres; each side is drawn only if its own visibility test passes.
    */
   private void drawRowNames(double leftOuterLine, double rightOuterLine, double leftInnerLine, double rightInnerLine)
   {
      int rowIdx = 0;
      // leftX lies half a band left of the grid, and rightX lies half a band inside the content's
      // right edge.
      double leftX = (getLeftExtraWidth() - AXIS_SIZE/2) * scale - xOffset;
      double rightX = (getWidth() - AXIS_SIZE/2) * scale - xOffset;
      for (String row : model.getRowNames())
      {
         double y = getPinCenterY(rowIdx);
         
         // The test uses a zero-height rectangle spanning the band, so it passes when either band
         // edge or the row's y lies within the viewport.
         if (isRectInsideScene(leftOuterLine, y, leftInnerLine, y))
         {
            gc.fillText(row, leftX, y);
         }
         
         if (isRectInsideScene(rightOuterLine, y, rightInnerLine, y))
         {
            gc.fillText(row, rightX, y);
         }
         ++rowIdx;
      }
   }
   
   /**
    * Mirror of drawRowNames for the top and bottom bands, writing each column name above and below
    * that column's pin centres.
    */
   private void drawColumnNames(double topOuterLine, double botOuterLine, double topInnerLine, double botInnerLine)
   {
      int columnIdx = 0;
      double topY = (getTopExtraHeight() - AXIS_SIZE/2) * scale - yOffset;
      double bottomY = (getHeight() - AXIS_SIZE/2) * scale - yOffset;
      for (String column : model.getColumnNames())
      {
         double x = getPinCenterX(columnIdx);
         
         if (isRectInsideScene(x, topOuterLine, x, topInnerLine))
         {
            gc.fillText(column, x, topY);
         }
         
         if (isRectInsideScene(x, botOuterLine, x, botInnerLine))
         {
            gc.fillText(column, x, bottomY);
         }
         ++columnIdx;
      }
   }
   
   private void drawChipMark()
   {
      double x;
      double y;
      
      // @formatter:off
      
      if (model.getBgaModel().getMarkerLayout().equals(MarkLocation.TOP_LEFT))
      {
         x = ((getLeftExtraWidth() - 21.25) * scale - xOffset);
         y = ((getTopExtraHeight() - 21.25) * scale - yOffset);
      }
      else if (model.getBgaModel().getMarkerLayout().equals(MarkLocation.BOTTOM_LEFT))
      {
         x = ((getLeftExtraWidth() - 21.25) * scale - xOffset);
         y = ((getHeight() - 23.75) * scale - yOffset);
      }
      else if (model.getBgaModel().getMarkerLayout().equals(MarkLocation.TOP_RIGHT))
      {
         x = (getWidth() - 23.75) * scale - xOffset;
         y = ((getTopExtraHeight() - 21.25) * scale - yOffset);
      }
      else if (model.getBgaModel().getMarkerLayout().equals(MarkLocation.BOTTOM_RIGHT))
      {
         x = (getWidth() - 23.75) * scale - xOffset;
         y = ((getHeight() - 23.75) * scale - yOffset);
      }
      else
      {
         // Any other marker layout draws no dot.
         return;
      }
      
      final double diameter = 20;
      if (isRectInsideScene(x, y, x + diameter * scale, y + diameter * scale))
      {
         gc.setFill(BgaColorScheme.GRAY);
         gc.fillOval(x, y, diameter * scale, diameter * scale);
      }
      // @formatter:on
   }
   
   private void drawInfo()
   {
      // Dispatches on the layout picked in setModel; the two in-grid layouts share one routine,
      // and the initial -1 matches no case.
      switch (emptyAreaType)
      {
         case EmptyAreaType.NO_AREAS:
         {
            drawInfoAbovePins();
            break;
         }

         case EmptyAreaType.ONE_AREA:
         case EmptyAreaType.TWO_AREAS:
         {
            drawInfoInArea();
            break;
         }
      }
   }
   
   /**
    * Draws the logo centred on logoPoint and a single line, group followed by name in parentheses,
    * centred on textPoint, converting both points from content units with the scale and offsets.
    */
   private void drawInfoAbovePins()
   {
      double width = logoWidth * scale;
      double height = logoHeight * scale;
      
      double logoX = logoPoint.x * scale - xOffset - width / 2;
      double logoY = logoPoint.y * scale - yOffset - height / 2;
      double textX = textPoint.x * scale - xOffset;
      double textY = textPoint.y * scale - yOffset;
      
      // One rough bounds test, from the logo's left edge to the text centre and from the higher of
      // the two anchors down to the logo top plus extraHeight, decides whether both items are
      // drawn.
      if (!isRectInsideScene(logoX, Math.min(logoY, textY), textX, logoY + extraHeight))
      {
         return;
      }
      
      String text = String.format("%s (%s)", model.getDeviceGroup(), model.getDeviceName());
      
      gc.setFont(cachedCenterTextFont);
      gc.setFill(BgaColorScheme.GRAY);
      gc.setTextAlign(TextAlignment.CENTER);
      gc.setTextBaseline(VPos.CENTER);
      
      gc.drawImage(logo, logoX, logoY, width, height);
      gc.fillText(text, textX, textY);
   }
   
   /**
    * Draws the logo centred on logoPoint and, around textPoint, the device group half a logo
    * height above and the device name half a logo height below; the logo and the text are culled
    * separately.
    */
   private void drawInfoInArea()
   {
      // @formatter:off
      double width = logoWidth * scale;
      double height = logoHeight * scale;
      
      double logoX = logoPoint.x * scale - xOffset - width / 2;
      double logoY = logoPoint.y * scale - yOffset - height / 2;
      double textX = textPoint.x * scale - xOffset;
      double textY = textPoint.y * scale - yOffset;
      
      if (isRectInsideScene(logoX, logoY, width, height))
      {
         gc.drawImage(logo, logoX, logoY, width, height);
      }
      
      if (isRectInsideScene(textX - width, textY - height, textX + width, textX + height))
      {
         gc.setFont(cachedCenterTextFont);
         gc.setFill(BgaColorScheme.GRAY);
         gc.setTextAlign(TextAlignment.CENTER);
         gc.setTextBaseline(VPos.CENTER);
         gc.fillText(model.getDeviceGroup(), textX, textY - height / 2);
         gc.fillText(model.getDeviceName(), textX, textY + height / 2);
      }
      // @formatter:on
   }
   
   /**
    * Strokes the four sides of the rectangle with corners (x1, y1) and (x2, y2), skipping any side
    * whose fixed coordinate is outside the viewport; the left side, for example, is drawn only
    * when 0 <= x1 <= parentWidth.
    */
   private void strokeRect(double x1, double y1, double x2, double y2)
   {
      if (x1 >= 0 && x1 <= parentWidth)
      {
         gc.strokeLine(x1, y1, x1, y2);
      }
      if (y1 >= 0 && y1 <= parentHeight)
      {
         gc.strokeLine(x1, y1, x2, y1);
      }
      if (x2 >= 0 && x2 <= parentWidth)
      {
         gc.strokeLine(x2, y1, x2, y2);
      }
      if (y2 >= 0 && y2 <= parentHeight)
      {
         gc.strokeLine(x1, y2, x2, y2);
      }
   }

   
   /**
    * Fills a circle of the given diameter centred in the pin box. The term diameter + rightOffset
    * always equals 57, and leftOffset centres the smaller circle: for diameter 25, x = 19.5 + 57 *
    * column, so the circle spans 19.5 to 44.5 around the box centre at 32.
    */
   private void drawCircle(int row, int column, double diameter)
   {
      double diff = (PIN_DIAMETER - diameter);
      double leftOffset = PIN_OFFSET + diff / 2;
      double rightOffset = PIN_OFFSET + diff;
      double x = getScaledX(leftOffset + (diameter + rightOffset) * (column));
      double y = getScaledY(leftOffset + (diameter + rightOffset) * (row));
      
      gc.fillOval(x, y, diameter * scale, diameter * scale);
   }
   
   /**
    * Same placement as drawCircle but stroked; with diameter 49 the circle starts 7.5 units into
    * the cell, half a unit inside the box edges.
    */
   private void strokeCircle(int row, int column, double diameter)
   {
      double diff = (PIN_DIAMETER - diameter);
      double leftOffset = PIN_OFFSET + diff / 2;
      double rightOffset = PIN_OFFSET + diff;
      double x = getScaledX(leftOffset + (diameter + rightOffset) * (column));
      double y = getScaledY(leftOffset + (diameter + rightOffset) * (row));
      gc.strokeOval(x, y, diameter * scale, diameter * scale);
   }

   
   /**
    * Draws the two diagonals of a square of side length centred in the pin box, with each end
    * pushed out by PIN_DIAMETER/14 (about 3.57 units), so the cross spans about 32.1 units for
    * length 25.
    */
   private void strokeLine(int row, int column, double length)
   {
      double diff = (PIN_DIAMETER - length);
      double leftOffset = PIN_OFFSET + diff / 2;
      double rightOffset = PIN_OFFSET + diff;
      
      double x = leftOffset + (length + rightOffset) * column;
      double y = leftOffset + (length + rightOffset) * row;
      
      double x1 = getScaledX(x - PIN_DIAMETER / 14);
      double x2 = getScaledX(x + length + PIN_DIAMETER / 14);
      double y1 = getScaledY(y - PIN_DIAMETER / 14);
      double y2 = getScaledY(y + length + PIN_DIAMETER / 14);
      
      gc.strokeLine(x1, y1, x2, y2);
      gc.strokeLine(x2, y1, x1, y2);
   }
   
   /**
    * Relies on the caller having set centred alignment and baseline, so the label is centred on
    * the pin.
    */
   private void drawLabel(int row, int column, String label)
   {
      double x = getPinCenterX(column);
      double y = getPinCenterY(row);
      gc.fillText(label, x, y);
   }
   
   /**
    * Column 0's centre sits at 7 + 25 = 32 content units before the left band and the scale are
    * applied.
    */
   private double getPinCenterX(int column)
   {
      return getScaledX(PIN_OFFSET + (PIN_DIAMETER + PIN_OFFSET) * column + PIN_DIAMETER/2);
   }
   
   private double getPinCenterY(int row)
   {
      return getScaledY(PIN_OFFSET + (PIN_DIAMETER + PIN_OFFSET) * row + PIN_DIAMETER/2);
   }
   
   /**
    * Inverse of getScaledX for the pin grid: removes the offset and band, unscales, drops the
    * leading PIN_OFFSET and divides by the 57-unit pitch.
    */
   private int getPinColumn(double x)
   {
      return (int) (((x + xOffset - getLeftExtraWidth() * scale) / scale - PIN_OFFSET) / (PIN_DIAMETER + PIN_OFFSET));
   }

   
   private int getPinRow(double y)
   {
      return (int) (((y + yOffset - getTopExtraHeight() * scale) / scale - PIN_OFFSET) / (PIN_DIAMETER + PIN_OFFSET));
   }

   
   /**
    * Converts content x to screen pixels, adding the left band so that x = 0 is the pin grid's
    * left edge; scale 2 and xOffset 100 put x = 7 at 14 - 100 + 50 = -36.
    */
   private double getScaledX(double x)
   {
      return x * scale - xOffset + getLeftExtraWidth() * scale;
   }
   
   /**
    * The top band includes extraHeight, so grid y = 0 falls below any reserved logo area.
    */
   private double getScaledY(double y)
   {
      return y * scale - yOffset + getTopExtraHeight() * scale;
   }

   
   /**
    * Tests the pin's square 50-unit box, not its circle.
    */
   private boolean isPinInsideScene(int row, int column)
   {
      double x1 = getScaledX(PIN_OFFSET + (PIN_DIAMETER + PIN_OFFSET) * column);
      double y1 = getScaledY(PIN_OFFSET + (PIN_DIAMETER + PIN_OFFSET) * row);
      double x2 = x1 + PIN_DIAMETER * scale;
      double y2 = y1 + PIN_DIAMETER * scale;
      return isRectInsideScene(x1, y1, x2, y2);
   }
   
   /**
    * Bounds are inclusive at both ends.
    */
   private boolean isPointInsideScene(double x, double y)
   {
      if (x >= 0 && x <= parentWidth && y >= 0 && y <= parentHeight)
      {
         return true;
      }
      return false;
   }
   
   /**
    * Coarse visibility test: it passes if any one of the four coordinates is within its own
    * viewport range, or if the rectangle spans the whole viewport on one axis, so it can also pass
    * for a rectangle that is off-screen along the other axis.
    */
   private boolean isRectInsideScene(double x1, double y1, double x2, double y2)
   {
      if (isEdgeInsideScene(x1, y1, x2, y2) || isRectCoverScene(x1, y1, x2, y2))
      {
         return true;
      }
      return false;
   }
   
   private boolean isEdgeInsideScene(double x1, double y1, double x2, double y2)
   {
      if (x1 >= 0 && x1 <= parentWidth || y1 >= 0 && y1 <= parentHeight || x2 >= 0 && x2 <= parentWidth || y2 >= 0 && y2 <= parentHeight)
      {
         return true;
      }
      return false;
   }
   
   private boolean isRectCoverScene(double x1, double y1, double x2, double y2)
   {
      // Catches rectangles wider or taller than the viewport, whose four coordinates all lie
      // outside it.
      if ((x1 < 0 && x2 > parentWidth) || (y1 < 0 && y2 > parentHeight))
      {
         return true;
      }
      return false;
   }

   
   private void cacheScaleDependentData()
   {
      // The pin font is 12.5 units high, and the centre text is 0.8 of the logo height, both
      // scaled.
      cachedPinFont = Font.font(12.5 * scale);
      cachedCenterTextFont = Font.font(logoHeight * 0.8 * scale);
   }
   
   private void initializeInfoPosition()
   {
      // Reset first so the getHeight used by the positioning helpers does not include an
      // above-pins area from a previous model.
      extraHeight = 0;
      int rowCount = model.getRowNames().size();
      int columnCount = model.getColumnNames().size();
      
      // Bounds of the central block: 10 rows give rows 3 to 6, while 11 rows give rows 4 to 6; 10
      // columns give columns 2 to 7, while 11 columns give columns 3 to 7.
      int firstRow = (int) Math.ceil(rowCount / 2.0 - INFO_HEIGHT / 2.0 - 0.5);
      int lastRow = (int) Math.ceil(rowCount / 2.0 + INFO_HEIGHT / 2.0 - 1);
      int firstColumn = (int) Math.ceil(columnCount / 2.0 - INFO_WIDTH / 2.0 - 0.5);
      int lastColumn = (int) Math.ceil(columnCount / 2.0 + INFO_WIDTH / 2.0 - 1);
      
      boolean centerAreaIsEmpty = true;
      centerScanning: for (int rowIdx = firstRow; rowIdx <= lastRow; ++rowIdx)
      {
         for (int columnIdx = firstColumn; columnIdx <= lastColumn; ++columnIdx)
         {
            // Any pin inside the block rules out the centre layout.
            if (model.getPin(rowIdx, columnIdx) != null)
            {
               centerAreaIsEmpty = false;
               break centerScanning;
            }
         }
      }
      
      if (centerAreaIsEmpty)
      {
         emptyAreaType = EmptyAreaType.ONE_AREA;
         initializeInfoInCenterPosition();
         return;
      }
      
      // Each side area must be at least ceil(3/2) = 2 rows tall and INFO_WIDTH columns wide.
      int height = (int) Math.ceil(INFO_HEIGHT / 2.0);
      // For 10 rows the top scan starts at row 5 and the bottom scan at row 6; 11 rows also give
      // rows 5 and 6.
      int topCenterRow = (int) Math.ceil(rowCount / 2.0 - 0.5);
      int bottomCenterRow = topCenterRow + 1;
      
      boolean topHasEmptyArea = false;
      Line2D.Double topArea = getEmptyAtTop(topCenterRow, height, firstColumn, lastColumn);
      {
         // A region still holding the -1 sentinels measures 1 by 1, so it always fails this check.
         int width = (int) (Math.abs(topArea.x2 - topArea.x1) + 1);
         int areaHeight = (int) (Math.abs(topArea.y2 - topArea.y1) + 1);
         if (width >= INFO_WIDTH && areaHeight >= height)
         {
            topHasEmptyArea = true;
         }
      }
      
      boolean bottomHasEmptyArea = false;
      Line2D.Double bottomArea = getEmptyAtBottom(bottomCenterRow, height, firstColumn, lastColumn);
      {
         int width = (int) (Math.abs(bottomArea.x2 - bottomArea.x1) + 1);
         int areaHeight = (int) (Math.abs(bottomArea.y2 - bottomArea.y1) + 1);
         if (width >= INFO_WIDTH && areaHeight >= height)
         {
            bottomHasEmptyArea = true;
         }
      }
      
      // Both sides must have room; otherwise the info moves above the frame and extra height is
      // reserved.
      if (topHasEmptyArea && bottomHasEmptyArea)
      {
         emptyAreaType = EmptyAreaType.TWO_AREAS;
         initializeInfoInTwoAreasPosition(topArea, bottomArea);
      }
      else
      {
         emptyAreaType = EmptyAreaType.NO_AREAS;
         initializeInfoAbovePinsPosition();
      }
   }
   
   /**
    * Scans upward from topCenterRow over the central columns, growing a region from its first
    * empty cell to the latest empty cell seen. At the first occupied cell in a row, the rest of
    * that row is skipped; the scan stops if the region is already height rows tall, and otherwise
    * resets the region. With height 2, rows 5 and 4 empty and a pin at firstColumn in row 3 give
    * rows 5 to 4, since |4 - 5| + 1 = 2.
    */
   private Line2D.Double getEmptyAtTop(int topCenterRow, int height, int firstColumn, int lastColumn)
   {
      boolean stop = false;
      Line2D.Double topArea = new Line2D.Double(-1, -1, -1, -1);
      for (int rowIdx = topCenterRow; rowIdx >= 0; --rowIdx)
      {
         for (int columnIdx = firstColumn; columnIdx <= lastColumn; ++columnIdx)
         {
            if (model.getPin(rowIdx, columnIdx) == null)
            {
               // -1 marks an empty region, so the first empty cell sets both corners.
               if (topArea.x1 <= -1 && topArea.y1 <= -1)
               {
                  topArea.setLine(columnIdx, rowIdx, columnIdx, rowIdx);
               }
               else
               {
                  topArea.x2 = columnIdx;
                  topArea.y2 = rowIdx;
               }
            }
            else
            {
               int currentHeight = (int) (Math.abs(topArea.y2 - topArea.y1) + 1);
               if (currentHeight >= height)
               {
                  stop = true;
               }
               else
               {
                  // Too short: the region is discarded so that a further run of empty rows can
                  // start afresh.
                  topArea.setLine(-1, -1, -1, -1);
               }
               break;
            }
         }
         if (stop)
         {
            break;
         }
      }
      return topArea;
   }
   
   /**
    * Same scan as getEmptyAtTop, but moving down from bottomCenterRow to the last row.
    */
   private Line2D.Double getEmptyAtBottom(int bottomCenterRow, int height, int firstColumn, int lastColumn)
   {
      boolean stop = false;
      Line2D.Double bottomArea = new Line2D.Double(-1, -1, -1, -1);
      for (int rowIdx = bottomCenterRow; rowIdx < model.getRowNames().size(); ++rowIdx)
      {
         for (int columnIdx = firstColumn; columnIdx <= lastColumn; ++columnIdx)
         {
            if (model.getPin(rowIdx, columnIdx) == null)
            {
               if (bottomArea.x1 <= -1 && bottomArea.y1 <= -1)
               {
                  bottomArea.setLine(columnIdx, rowIdx, columnIdx, rowIdx);
               }
               else
               {
                  bottomArea.x2 = columnIdx;
                  bottomArea.y2 = rowIdx;
               }
            }
            else
            {
               int currentHeight = (int) (Math.abs(bottomArea.y2 - bottomArea.y1) + 1);
               if (currentHeight >= height)
               {
                  stop = true;
               }
               else
               {
                  bottomArea.setLine(-1, -1, -1, -1);
               }
               break;
            }
         }
         if (stop)
         {
            break;
         }
      }
      return bottomArea;
   }
   
   /**
    * Centres the pair on the whole content, with the logo 38 units above the middle and the text
    * 28.5 units below it.
    */
   private void initializeInfoInCenterPosition()
   {
      // @formatter:off
      logoPoint = new Point2D.Double(
            getWidth() / 2,
            getHeight() / 2 - 38);
      textPoint = new Point2D.Double(
            getWidth() / 2,
            getHeight() / 2 + 28.5);
      // @formatter:on
   }
   
   /**
    * Puts the logo at the middle row of the upper area and the text at the middle row of the lower
    * area, in content units that include the top band. Rows 5 to 4 give 4 + 0.5 = 4.5, so y = 25 +
    * 7 + 4.5 * 57 + 25 = 313.5 while extraHeight is 0.
    */
   private void initializeInfoInTwoAreasPosition(Line2D.Double firstArea, Line2D.Double secondArea)
   {
      // @formatter:off
      double topCenterPin = (Math.min(firstArea.y1, firstArea.y2) + Math.abs(firstArea.y2 - firstArea.y1) / 2);
      double bottomCenterPin = (Math.min(secondArea.y1, secondArea.y2) + Math.abs(secondArea.y2 - secondArea.y1)  / 2);
      
      logoPoint = new Point2D.Double(
            getWidth() / 2,
            getTopExtraHeight() + PIN_OFFSET + topCenterPin * (PIN_DIAMETER + PIN_OFFSET) + PIN_DIAMETER / 2);
      
      textPoint = new Point2D.Double(
            getWidth() / 2,
            getTopExtraHeight() + PIN_OFFSET + bottomCenterPin * (PIN_DIAMETER + PIN_OFFSET) + PIN_DIAMETER / 2);
      // @formatter:on
   }
   
   private void initializeInfoAbovePinsPosition()
   {
      // Reserves two thirds of the logo height above the frame, then places the logo centre at
      // -0.8 logo heights and the text at 0.1 logo heights, both above the frame's top edge at y =
      // extraHeight.
      extraHeight = logoHeight / 1.5;
      // @formatter:off
      logoPoint = new Point2D.Double(
            getWidth() / 2,
            logoHeight / 5 - logoHeight);
      textPoint = new Point2D.Double(
            getWidth() / 2,
            logoHeight / 10);
      // @formatter:on
   }
   
   /**
    * Integer constants for the info layouts, usable as switch labels in drawInfo; the private
    * constructor prevents instances.
    */
   private class EmptyAreaType
   {
      public static final int NO_AREAS = 0;
      public static final int ONE_AREA = 1;
      public static final int TWO_AREAS = 2;
      private EmptyAreaType()
      {
      }
   }
   
}
