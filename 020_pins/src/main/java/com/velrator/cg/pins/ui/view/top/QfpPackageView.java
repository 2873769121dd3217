/*
 * Draws a four-sided package with its pins in the FXML-injected mainGrid. createPackage reads the
 * per-side pin counts from a QfpPackageViewModel and adds fixed column and row constraints. It
 * then calls drawPin, sizes the inner and outer rectangles, calls drawCircle, and places the two
 * name labels and the logo. drawPin picks the starting pin number from the marker layout and
 * passes a running number through the side drawers in the order left, bottom, right, top; each
 * drawer binds a new pin view to the model with that number. The side counts, maxHpinCnt,
 * maxHVpinCnt and markerLayout are stored in fields by createPackage and read by every helper, so
 * the helpers only work after those fields are set.
 */
package com.velrator.cg.pins.ui.view.top;

import com.velrator.cg.pins.model.info.MarkLocation;
import com.velrator.cg.pins.ui.pinmodel.PackagePinModel;
import com.velrator.cg.pins.ui.viewmodel.PackageViewModel;
import com.velrator.cg.pins.ui.viewmodel.QfpPackageViewModel;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.HPos;
import javafx.geometry.VPos;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.RowConstraints;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;

/**
 * Package view for QFP type package
 */
public class QfpPackageView extends PackageViewBase implements Initializable {

	/**The pin number of left side */
	private int leftpinCnt;
	
	/**The pin number of right side */
	private int rightpinCnt;
	
	/** The pin number of bottom side */
	private int bottomtpinCnt;
	
	/** The pin number of top side */
	private int toppinCnt;
	
	/** The maxmium pin number of horizontal side */
	private int maxHpinCnt;
	
	/** The maxmium pin number of horizontal and vertical sides */
	private int maxHVpinCnt;
	
	/** Points number of each row*/
	private int rowWeight = 26 ;
	
	/** Gridpanel hgap and vgap */
	private int hvgap = 1 ;
	
	/** the layout of pin marker */
	private MarkLocation markerLayout;
	
	/**
	 * These nodes are injected from the FXML layout and positioned in code; any that createPackage
	 * uses must be declared there, or the first call on it throws NullPointerException.
	 */
	@FXML private Label deviceName;
	@FXML private Label partName;
	@FXML private Label pinNum;
	@FXML private Label pinPort;
	@FXML private ImageView logoVB;
	@FXML private GridPane mainGrid;
	@FXML private Rectangle innerRect; 
	@FXML private Rectangle outRect;
	@FXML private Circle pinCircle;
	@FXML private AnchorPane packagePane;
	
	/**
	 * Nothing is set up here; all layout happens in createPackage once a view model is available.
	 */
	@Override
	public void initialize(URL location, ResourceBundle resources) {
	}
	
	@Override
    public void createPackage(PackageViewModel viewModel) {
		super.createPackage(viewModel);
		// Any other view model type gets only the base-class work, and none of the drawing below
		// runs.
		if (viewModel instanceof QfpPackageViewModel) {
	    	QfpPackageViewModel qfpModel = (QfpPackageViewModel) viewModel;
	    	mainGrid.setGridLinesVisible(false);
	    	
            leftpinCnt = qfpModel.getLeftPinCnt();
            rightpinCnt = qfpModel.getRightPinCnt() ;
            bottomtpinCnt = qfpModel.getBottomPinCnt();
            toppinCnt = qfpModel.getTopPinCnt();
            // maxHpinCnt is the larger of the left and right counts. drawBottomPin uses it to put
            // the bottom pins on the row just after the last left or right pin row.
            maxHpinCnt = leftpinCnt > rightpinCnt ? leftpinCnt : rightpinCnt ;
            int maxVpinCnt = bottomtpinCnt > toppinCnt? bottomtpinCnt : toppinCnt ;
            // maxHVpinCnt is the largest count on any side. It picks the font, logo and pin-one
            // mark size tiers below.
            maxHVpinCnt = maxHpinCnt > maxVpinCnt? maxHpinCnt :maxVpinCnt;
            markerLayout = qfpModel.getMarkerLayout();
            
	    	// Column 0 is a wide left margin, columns 1 to columns+2 are narrow cells of
	    	// rowWeight, and column columns+3 is a wide right margin; with 10 columns the grid has
	    	// 14 columns in all.
	    	mainGrid.getColumnConstraints().add(new ColumnConstraints(252.2));
	    	for (int i = 0 ; i < qfpModel.getColumns()+2;i++) {
	    		mainGrid.getColumnConstraints().add(new ColumnConstraints(rowWeight));
	    	}
	    	mainGrid.getColumnConstraints().add(new ColumnConstraints(226.2));
	    	
	    	// Rows follow the same pattern: a wide row 0, then rows+2 narrow rows, then a wide
	    	// last row rows+3.
	    	mainGrid.getRowConstraints().add(new RowConstraints(210.6));
	    	for(int i = 0; i < qfpModel.getRows()+2; i++) {
	    		mainGrid.getRowConstraints().add(new RowConstraints(rowWeight));
	    	}
	    	mainGrid.getRowConstraints().add(new RowConstraints(210.6));
		    
	    	mainGrid.setHgap(hvgap);
	    	mainGrid.setVgap(hvgap);
	    	
	    	// drawPin reads markerLayout and the side counts set above, so it must run after them.
	    	drawPin();
	    	 
	    	innerRect.setX(qfpModel.getColumns() * rowWeight);
	    	// The inner body spans exactly `columns` narrow cells plus the gaps between them; with
	    	// 10 columns that is 10*26 + 1*9 = 269 pixels. This width also drives the font size,
	    	// logo size and circle radius below, so it must be set before them.
	    	innerRect.setWidth(qfpModel.getColumns() * rowWeight + hvgap * (qfpModel.getColumns() - 1));
	    	innerRect.setY(qfpModel.getRows() * rowWeight);
	    	innerRect.setHeight(qfpModel.getRows() * rowWeight + hvgap * (qfpModel.getRows() - 1));
	    
	    	// Starting at row 2 and column 2 leaves one ring of narrow cells between the inner
	    	// body and the outer body.
	    	GridPane.setRowIndex(innerRect, 2);
	    	GridPane.setColumnIndex(innerRect, 2);
	    	GridPane.setRowSpan(innerRect, qfpModel.getRows());
	    	GridPane.setColumnSpan(innerRect, qfpModel.getColumns());
	    	
	    	outRect.setX((qfpModel.getColumns()+2) * rowWeight);
	    	// The outer body covers columns+2 cells and their columns+1 gaps; with 10 columns that
	    	// is 12*26 + 11 = 323 pixels.
	    	outRect.setWidth((qfpModel.getColumns()+2.0) * rowWeight + hvgap*(qfpModel.getColumns()+1));
	    	outRect.setY((qfpModel.getRows()+2) * rowWeight);
	    	outRect.setHeight((qfpModel.getRows()+2) * rowWeight + hvgap * qfpModel.getRows() );
	    	
	    	// The outer body starts at the first narrow row and column, so it encloses every
	    	// narrow cell.
	    	GridPane.setRowIndex(outRect, 1);
	    	GridPane.setColumnIndex(outRect, 1);
	    	GridPane.setRowSpan(outRect, qfpModel.getRows()+2);
	    	GridPane.setColumnSpan(outRect, qfpModel.getColumns()+2);

	    	// drawCircle derives the mark radius from innerRect's width, so it has to follow the
	    	// sizing above.
	    	drawCircle(qfpModel);
	    	
	    	double width, deviceTranslateY, partTranslateY;
	    	int logoIndex;
	    	
	    	// Tiers go by the largest side count, and the first match wins: above 35, 13 to 35, 7
	    	// to 12, then 6 or fewer. width is used as the font size. For a 269-pixel body in the
	    	// 7 to 12 tier it is 269*0.06 ≈ 16.1. In the top tier with 10 rows, logoIndex is
	    	// (int)(5 - 2.5) = 2.
	    	if (maxHVpinCnt > 35) {
	    		width = innerRect.getWidth() * 0.04f;
	    		deviceTranslateY = 0;
	    		partTranslateY = rowWeight * qfpModel.getRows() / 2.0 *0.25;
	    		logoIndex = (int)(qfpModel.getRows() / 2.0 - qfpModel.getRows() / 2.0 *0.5);
	    	}
	    	else if (maxHVpinCnt > 12) {
	    		width = innerRect.getWidth()  * 0.04f;
	    		deviceTranslateY = 0;
	    		partTranslateY = rowWeight * 2.0;
	    		logoIndex = qfpModel.getRows()/2 - 4;
	    	}
	    	else if (maxHVpinCnt > 6) {
	    		width = innerRect.getWidth() * 0.06f;
	    		deviceTranslateY = 0;
	    		partTranslateY = rowWeight * 1;
	    		logoIndex = qfpModel.getRows()/2 - 2;
	    	}
	    	else {
	    		width = innerRect.getWidth()* 0.08f;
	    		deviceTranslateY = rowWeight;
	    		partTranslateY = rowWeight * 1.75;
	    		logoIndex = qfpModel.getRows()/2;
	    	}
	    	/** The device name */
	    	deviceName.setText(viewModel.getDeviceInfo().getDevName());
	        // The text colour is bound rather than set, so later colour changes in the view model
	        // show without redrawing.
	        deviceName.textFillProperty().bind(viewModel.deviceNumberColorProperty());
	        deviceName.setFont(Font.font(null, FontWeight.BOLD, width));
	        deviceName.setTranslateY(deviceTranslateY);
            // Both labels occupy the lower half of the inner rows, from rows/2 for rows/2 rows,
            // across the inner columns. partName is shifted down by partTranslateY, which in every
            // tier is larger than deviceTranslateY.
            GridPane.setRowIndex(deviceName, qfpModel.getRows() / 2);
            GridPane.setRowSpan(deviceName, qfpModel.getRows() / 2);
            GridPane.setValignment(deviceName, VPos.CENTER);
	    	GridPane.setColumnIndex(deviceName, 2);
	    	GridPane.setColumnSpan(deviceName, qfpModel.getColumns());
	    	GridPane.setHalignment(deviceName, HPos.CENTER);
	    	
	    	/** The part name of device */
	        partName.setText(viewModel.getDeviceInfo().getDevPartNum());
	        partName.textFillProperty().bind(viewModel.partNumberColorProperty());
	        partName.setFont(Font.font(null, FontWeight.BOLD, width));
	        partName.setTranslateY(partTranslateY);
	        GridPane.setRowIndex(partName, qfpModel.getRows() / 2);
	        GridPane.setRowSpan(partName, qfpModel.getRows() / 2);
	    	GridPane.setColumnIndex(partName, 2);
	    	GridPane.setColumnSpan(partName, qfpModel.getColumns());
	    	GridPane.setHalignment(partName, HPos.CENTER);
	    	
	    	/** The Velrator logo*/
	    	logoVB.setImage(new Image("resources/icons/VelratorLogo.png"));
	    	// The logo is bounded by 60% of the inner body's height and width and placed in the
	    	// logoIndex row over the inner columns.
	    	logoVB.setFitHeight(innerRect.getHeight() * 0.6f);
	    	logoVB.setFitWidth(innerRect.getWidth() * 0.6f);
            GridPane.setRowIndex(logoVB, logoIndex);
            GridPane.setColumnIndex(logoVB, 2);
            GridPane.setRowSpan(logoVB, qfpModel.getRows()/2);
            GridPane.setColumnSpan(logoVB, qfpModel.getColumns());
            GridPane.setHalignment(logoVB, HPos.CENTER);
	    	
		}
	}
	
	/**
	 * Draw LQFP type pin
	 */
	private void drawPin() {
    	// Pins are numbered counter-clockwise: the left side counts down the rows and the bottom
    	// counts left to right, both upward, while the right side counts bottom to top and the top
    	// counts right to left.
    	int totalpinCnt = leftpinCnt + rightpinCnt + bottomtpinCnt + toppinCnt ;
    	Integer pinIndex;
    	// With 8 pins per side (32 in total), the left side starts at 1 for TOP_LEFT, 25 for
    	// BOTTOM_LEFT and 17 for BOTTOM_RIGHT. TOP_RIGHT and any other value start it at 9. A null
    	// markerLayout makes this switch throw NullPointerException.
    	switch(markerLayout) {
	    	case TOP_LEFT:
	    		pinIndex = 1;
	    		break;
		    case BOTTOM_LEFT:
		    	pinIndex = (totalpinCnt - leftpinCnt) + 1;
		    	break;
		    case BOTTOM_RIGHT:
		    	pinIndex = totalpinCnt - leftpinCnt - bottomtpinCnt + 1;
		    	break;
		    case TOP_RIGHT:
		    default:
		    	pinIndex = totalpinCnt - leftpinCnt - bottomtpinCnt - rightpinCnt + 1;
		    	break;
	    	}
	    	// Each of these two calls returns one past the last number it bound, which becomes the
	    	// next side's start.
	    	pinIndex = drawLeftPin(pinIndex, totalpinCnt);
	    	pinIndex = drawBottomPin(pinIndex, totalpinCnt);
	    	// The right side numbers downward from its top row, so the index is moved to its top
	    	// slot's number. With TOP_LEFT and 8 per side, 17 + 7 = 24, and the right side reads
	    	// 24 down to 17.
	    	pinIndex += rightpinCnt-1;
	    	pinIndex = drawRightPin(pinIndex, totalpinCnt);
	    	// drawRightPin returns one below its last number. Adding both counts gives the top
	    	// side's leftmost number: 16 + 8 + 8 = 32, so the top reads 32 down to 25 from left to
	    	// right.
	    	pinIndex = pinIndex + rightpinCnt + toppinCnt;
	    	drawTopPin(pinIndex, totalpinCnt);
    	
    }
	
	/**
	 * Draw left side pin
	 *
 	*@param pinIndex the start pin index
	 *@param totalpinCnt the total pin number
	 */
	private Integer drawLeftPin(Integer pinIndex, int totalpinCnt){
		// cnt is the grid row and starts at 2, so left pins line up with the inner body's rows.
		Integer cnt = 2;
 		while(cnt<=leftpinCnt+1){
		    // Numbers past totalpinCnt wrap to 1, which lets a side run over the end of the
		    // numbering.
		    if(pinIndex > totalpinCnt) {
		    	pinIndex = 1;
		    }
			QfpLeftPinView qfpLeftPinView = new QfpLeftPinView();
			AnchorPane leftPinAnchorPane = qfpLeftPinView.createLeftPinViewContent();	
			// Shifts the pin view down by 26 - 6 = 20 pixels within its row.
			leftPinAnchorPane.setTranslateY(rowWeight - hvgap*6);
			mainGrid.add(leftPinAnchorPane,0,cnt);
			GridPane.setRowSpan(leftPinAnchorPane, 1);
			GridPane.setColumnSpan(leftPinAnchorPane, 2);
			PackagePinModel pinModel = viewModel.getPinModel(pinIndex.toString());
			
			// The index advances only when a model exists for it. A slot with no model stays
			// unbound, and the same number is tried in the next slot.
			if (pinModel != null) { 
					qfpLeftPinView.createBinding(pinModel);
					pinIndex += 1; 
			}
			cnt += 1;
		}    
 		return pinIndex;
	}
	
	
	/**
	 * Draw bottom side pin
	 *
	 *@param pinIndex the start pin index
	 *@param totalpinCnt the total pin number
	 */
	private Integer drawBottomPin(Integer pinIndex, int totalpinCnt){
		// cnt is the grid column here, from 2 to bottomtpinCnt+1, matching the inner body's
		// columns.
		Integer cnt = 2;
		while(cnt<=bottomtpinCnt+1) {
			// Here is where the BOTTOM_LEFT layout wraps: with 32 pins, the left side returns 33,
			// which becomes 1, so the bottom reads 1 to 8.
			if (pinIndex > totalpinCnt)
				pinIndex = 1;
	     	QfpLeftPinView qfpLeftPinView = new QfpLeftPinView();
	     	AnchorPane leftPinAnchorPane = qfpLeftPinView.createLeftPinViewContent();   
			leftPinAnchorPane.setTranslateY(15.0 * hvgap);
			leftPinAnchorPane.setTranslateX(-rowWeight);
			// Rotating by -90 stands the horizontal pin view upright. It spans two rows and is
			// shifted left by one cell to sit under its column.
			leftPinAnchorPane.setRotate(-90);
			mainGrid.add(leftPinAnchorPane, cnt, maxHpinCnt+2);
			GridPane.setRowSpan(leftPinAnchorPane, 2);
			GridPane.setColumnSpan(leftPinAnchorPane, 1);
			GridPane.setValignment(leftPinAnchorPane, VPos.CENTER);
			PackagePinModel pinModel = viewModel.getPinModel(pinIndex.toString());
			
			if (pinModel != null) { 
					qfpLeftPinView.createBinding(pinModel);
					pinIndex += 1; 
			}
			cnt += 1;
		}
		return pinIndex;
	}
	
	
	/**
	 * Draw right side pin
	 *
	 *@param pinIndex the start pin index
	 *@param totalpinCnt the total pin number
	 */
	private Integer drawRightPin(Integer pinIndex, int totalpinCnt) {
		Integer  cnt = 2;
		while(cnt<=rightpinCnt+1) {
			if (pinIndex > totalpinCnt) {
				// This side counts down, so the wrap goes to rightpinCnt rather than 1. With
				// BOTTOM_RIGHT and 8 per side, the index arrives as 40, becomes 8, and the right
				// side reads 8 down to 1, putting pin 1 at its bottom.
				pinIndex = rightpinCnt;
			}
	     	QfpRightPinView qfpRightPinView = new QfpRightPinView();
	     	AnchorPane rightPinAnchorPane = qfpRightPinView.createRightPinViewContent();
	     	rightPinAnchorPane.setTranslateY(rowWeight - hvgap*6);
	 		rightPinAnchorPane.setTranslateX(rowWeight);
	     	// The right pins sit in the last narrow column and span into the wide right margin,
	     	// right-aligned and shifted one cell right.
	     	mainGrid.add(rightPinAnchorPane, ((QfpPackageViewModel) viewModel).getColumns()+2, cnt);
	     	GridPane.setRowSpan(rightPinAnchorPane, 1);
			GridPane.setColumnSpan(rightPinAnchorPane, 2);
			GridPane.setHalignment(rightPinAnchorPane, HPos.RIGHT);
			PackagePinModel pinModel = viewModel.getPinModel(pinIndex.toString());
			if (pinModel != null) { 
				qfpRightPinView.createBinding(pinModel);
				pinIndex -= 1; 
			}
			cnt += 1;
			
		}
		return pinIndex;
	}
	
	/**
	 * Draw top side pin
	 *
	 *@param pinIndex the start pin index
	 *@param totalpinCnt the total pin number
	 */
	private void drawTopPin(Integer pinIndex, int totalpinCnt) {
		Integer cnt = 2 ;
		 while(cnt<=toppinCnt+1) {
			 if (pinIndex > totalpinCnt) {
				// The top side also counts down and wraps to toppinCnt. With TOP_RIGHT and 8 per
				// side, the index arrives as 40, becomes 8, and the top reads 8 down to 1 from
				// left to right, so pin 1 is at its right end.
				pinIndex = toppinCnt;
			 }
		     QfpRightPinView qfpRightPinView = new QfpRightPinView();
		     AnchorPane rightPinAnchorPane = qfpRightPinView.createRightPinViewContent();
		     rightPinAnchorPane.setTranslateX(-rowWeight);
		     rightPinAnchorPane.setTranslateY(-rowWeight*0.5 + -hvgap*0.5);
		     rightPinAnchorPane.setRotate(-90);
		     // Top pins go in rows 0 and 1 above their column and are rotated like the bottom
		     // pins.
		     mainGrid.add(rightPinAnchorPane, cnt, 0);
		     GridPane.setRowSpan(rightPinAnchorPane, 2);
			 GridPane.setColumnSpan(rightPinAnchorPane, 1);
			 GridPane.setValignment(rightPinAnchorPane, VPos.CENTER);
		     PackagePinModel pinModel = viewModel.getPinModel(pinIndex.toString());
		     if (pinModel != null) {
				qfpRightPinView.createBinding(pinModel);
				pinIndex -= 1; 
			}
		     cnt += 1;
		 }
		 
	}
	
	/**
	 * Draw pin one mark on the package
	 * @param qfpModel the package view model
	 */
	private void drawCircle(QfpPackageViewModel qfpModel) {
		// The base radius is the inner width per column, about one cell plus a gap; smaller
		// packages subtract more. For example, with 8 columns the width is 215, giving 26.875; a
		// largest side of 8 falls in the 6 to 10 tier and subtracts 8*1.5, leaving 14.875.
		if (maxHVpinCnt >= 20)
			pinCircle.setRadius(innerRect.getWidth() / (qfpModel.getColumns()));
		else if (maxHVpinCnt < 20 && maxHVpinCnt > 15)
			pinCircle.setRadius(innerRect.getWidth() / (qfpModel.getColumns()) - qfpModel.getColumns()/2.0);
		else if( maxHVpinCnt <= 15 && maxHVpinCnt > 10)
			pinCircle.setRadius(innerRect.getWidth() / (qfpModel.getColumns()) - qfpModel.getColumns());
		else if( maxHVpinCnt <= 10 && maxHVpinCnt > 5)
			pinCircle.setRadius(innerRect.getWidth() / (qfpModel.getColumns()) - qfpModel.getColumns()*1.5);	
		else 
			pinCircle.setRadius(innerRect.getWidth() / (qfpModel.getColumns()) - qfpModel.getColumns()*4);
		
		// Spanning the whole inner area lets the alignment settings in the corner methods move the
		// mark to any corner.
		GridPane.setColumnSpan(pinCircle, qfpModel.getColumns());
		GridPane.setRowSpan(pinCircle, qfpModel.getRows());
		
		// The corner is chosen from the same markerLayout that set pin 1's side in drawPin.
		switch (markerLayout) {
	    case TOP_LEFT:
	    		topLeftCircle();
	    		break;
	    case BOTTOM_LEFT:
	    	bottomLeftCircle(qfpModel);
	    	break;
	    case BOTTOM_RIGHT:
	    	bottomRightCircle(qfpModel);
	    	break;
	    case TOP_RIGHT:
	    default:
	    	topRightCircle(qfpModel);
	    	break;
	}
	}
	
	/**
	 * Pin one mark  on the top left
	 */
	private void topLeftCircle() {
		// This is the first inner cell, aligned to its top-left corner, so no offset is needed.
		GridPane.setRowIndex(pinCircle, 2);
		GridPane.setColumnIndex(pinCircle, 2);
		GridPane.setHalignment(pinCircle, HPos.LEFT);
		GridPane.setValignment(pinCircle, VPos.TOP);
	}
	
	/**
	 * Pin one mark  on the bottom left
	 * @param qfpModel the package view model
	 */
	private void bottomLeftCircle(QfpPackageViewModel qfpModel) {
		// The row index is rows-3. Exactly one tier's fixed vertical offset applies, because the
		// checks run in order and the first match wins.
		GridPane.setRowIndex(pinCircle, qfpModel.getRows()-3);
		GridPane.setColumnIndex(pinCircle, 2);
		if (maxHVpinCnt < 5)
			pinCircle.setTranslateY(rowWeight-6.5);
		else if (maxHVpinCnt == 5)
			pinCircle.setTranslateY(rowWeight - 26);
		else if (maxHVpinCnt == 6)
			pinCircle.setTranslateY(rowWeight - 52);
		else if(maxHVpinCnt < 16)
			pinCircle.setTranslateY(-rowWeight*2-195);
		else if(maxHVpinCnt < 26)
			pinCircle.setTranslateY(-rowWeight*2-208);
		else if(maxHVpinCnt < 38)
			pinCircle.setTranslateY(-rowWeight*2-215.8);
		else
			pinCircle.setTranslateY(-rowWeight*2-224.9);
		GridPane.setHalignment(pinCircle, HPos.LEFT);
		GridPane.setValignment(pinCircle, VPos.BOTTOM);
	}
	
	/**
	 * Pin one mark  on the bottom right
	 * @param qfpModel the package view model
	 */
	private void bottomRightCircle(QfpPackageViewModel qfpModel) {
		GridPane.setRowIndex(pinCircle, qfpModel.getRows()-3);
		// Column columns+3 is the wide right margin, so every tier also applies a large negative
		// horizontal shift back toward the body.
		GridPane.setColumnIndex(pinCircle, qfpModel.getColumns()+3);
		if (maxHVpinCnt < 5) {
			pinCircle.setTranslateY(rowWeight-3.25);
			pinCircle.setTranslateX(-rowWeight*2-208);
		}
		else if (maxHVpinCnt == 5) {
			pinCircle.setTranslateY(rowWeight - 26);
			pinCircle.setTranslateX(-rowWeight*2-208);
		}
		else if (maxHVpinCnt == 6) {
			pinCircle.setTranslateY(-rowWeight*0.25-26);
			pinCircle.setTranslateX(-rowWeight*2-208);
		}
		else if(maxHVpinCnt < 16) {
			pinCircle.setTranslateY(-rowWeight*2-198.9);
			pinCircle.setTranslateX(-rowWeight*2.5-208);
		}
		else if(maxHVpinCnt < 26) {
			pinCircle.setTranslateY(-rowWeight*2-208);
			pinCircle.setTranslateX(-rowWeight*2.83-208);
		}
		else if(maxHVpinCnt < 38) {
			pinCircle.setTranslateY(-rowWeight*2-215.8);
			pinCircle.setTranslateX(-rowWeight*3.25-208);
		}
		else {
			pinCircle.setTranslateY(-rowWeight*2-224.9);
			pinCircle.setTranslateX(-rowWeight*3.5-208);
		}
		GridPane.setHalignment(pinCircle, HPos.RIGHT);
		GridPane.setValignment(pinCircle, VPos.BOTTOM);
	}
	
	/**
	 * Pin one mark  on the top right
	 * @param qfpModel the package view model
	 */
	private void topRightCircle(QfpPackageViewModel qfpModel) {
		GridPane.setRowIndex(pinCircle, 2);
		// This method has no separate tier for 6, so a largest side of 6 falls in the 6 to 15
		// tier.
		GridPane.setColumnIndex(pinCircle, qfpModel.getColumns()-2);
		if (maxHVpinCnt < 5)
			pinCircle.setTranslateX(rowWeight - 26);
		else if (maxHVpinCnt == 5)
			pinCircle.setTranslateX(-rowWeight*0.3-18.2);
		else if(maxHVpinCnt < 16)
			pinCircle.setTranslateX(-rowWeight*2-208);
		else if(maxHVpinCnt < 26)
			pinCircle.setTranslateX(-rowWeight*2.63-208);
		else if(maxHVpinCnt < 38)
			pinCircle.setTranslateX(-rowWeight*3-208);
		else 
			pinCircle.setTranslateX(-rowWeight*3.3-208);
		GridPane.setHalignment(pinCircle, HPos.RIGHT);
		GridPane.setValignment(pinCircle, VPos.TOP);
	}
	
	

}
