/*
 * Fetches a PLS playlist and returns the stream URLs found in it, followed by the playlist's own
 * URL. The String overload only builds the connection and delegates. The URLConnection overload
 * scans each line for "http". If connecting or reading fails, the result falls back to the address
 * that was passed in, so callers never receive an empty list.
 */
package info.elvemex.station;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;

public class ParserFilesPLS {

	public LinkedList<String> getRawUrl(String urlText)
	{
		LinkedList<String> murls=new LinkedList<String>();
		try {
			URLConnection urlCon=getConnection(urlText);
			return getRawUrl(urlCon);
		} catch (MalformedURLException e) {
		} catch (IOException e) {
		}
		// Only a malformed URL or a failing openConnection leads here.
		murls.add(urlText);
		return murls;
	}

	public LinkedList<String> getRawUrl(URLConnection urlCon)
	{
		LinkedList<String> murls=new LinkedList<String>();
		BufferedReader in;
		try {
			in = new BufferedReader(new InputStreamReader(urlCon.getInputStream()));
		} catch (MalformedURLException e) {
			murls.add(urlCon.getURL().toString());
			return murls;
		} catch (IOException e) {
			murls.add(urlCon.getURL().toString());
			return murls;
		}

		String line;
		try {
			// Entries are kept in file order, and a mid-read IOException keeps what was already
			// gathered.
			while ((line = in.readLine()) != null) {
				line=parseLine(line);
				if((line!=null)&&(!line.equals(""))) {
					murls.add(line);
				}
			}
		} catch (IOException e) {
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
		// Always added last, including after a failed read, as the final entry to try.
		murls.add(urlCon.getURL().toString());
		return murls;
	}

	private String parseLine(String line){
		String url="";
		if(line==null){
			url=null;
		}else{
			url=line.trim();
			if(url.indexOf("http")>=0){
				url=url.substring(url.indexOf("http"));
				return url;
			}else{
				url="";
			}
		}
		return url;
	}

	private URLConnection getConnection(String strURL) throws MalformedURLException, IOException
	{
		URL url = new URL(strURL);
		return url.openConnection();
	}
}
