/*
 * Checks whether the OCR language data files for a language are present on external storage. The
 * constructor loads three parallel string arrays from resources. isLanguageInstalled finds the
 * language's position in languageCodes and then requires each comma-separated file at that
 * position of fileList to exist under STORAGE_PATH/tessdata.
 */
package app.ocr;

import android.content.Context;
import android.os.Environment;

import com.googlecode.tesseract.android.TessBaseAPI;
import com.lorleria.pdf.translator.tools.zone.R;

import java.io.File;
import java.util.Arrays;

public class TessdataManager {
	
	public String[] languageCodes;
	public String[] mappingCodes;
	public String[] fileList;
	
	public static final String STORAGE_PATH = Environment.getExternalStorageDirectory()
            + "/Pdf Camera Translator";
    public TessBaseAPI tessBaseApi;
	
	public TessdataManager(Context context) {
		languageCodes = context.getResources().getStringArray(R.array.tessdata_array_language_codes);
		mappingCodes = context.getResources().getStringArray(R.array.tessdata_array_mapping_codes);
		fileList = context.getResources().getStringArray(R.array.tessdata_file_list);
	}
	
	public boolean isLanguageInstalled(String language) {
		int index = Arrays.asList(languageCodes).indexOf(language);
		
		if(index == -1) return false;
		
		// Same index as languageCodes, so the arrays must line up; for example, the entry
		// a.traineddata,b.dat needs both files present.
		String[] files = fileList[index].split(",");
		
		for(String file : files) {
			if(!(new File(STORAGE_PATH + "/tessdata/" + file)).exists()) {
				return false;
			}
		}
		return true;
	}
}
