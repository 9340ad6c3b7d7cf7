package org.dalrelix.plugin.impl.transformer;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.dalrelix.plugin.Plugin;
import org.dalrelix.plugin.PluginRequest;
import org.dalrelix.plugin.PluginResponse;

/**
 * Transformer Plugin, applies an XSL stylesheet to an XML document
 *
 */
public class TransformerPlugin implements Plugin {

    /**
     * Nothing to release when the plugin is destroyed
     */
    @Override
    public void destroy() {

    }

    /**
     * Nothing to set up when the plugin is initialised
     */
    @Override
    public void init() {

    }

    /**
     * Transforms the XML operand with the XSL operand and sets the result as the response
     *
     * @param request a PluginRequest holding the XML and XSL operands
     * @param response a PluginResponse receiving the transformed output
     *
     */
    @Override
    public void service(PluginRequest request,PluginResponse response) {

    	List<Object> operandList = (List<Object>)request.getAttribute("ORG.DALRELIX.PLUGIN.OPERANDS");
    	Object xmlOperand = operandList.get(0);
    	// The operand list must hold at least two entries, and the second must be a byte[], or
    	// this throws.
    	byte[] xslOperand = (byte[])operandList.get(1);
    	
    	String xml=xmlOperand.toString();

    	// The XML operand may be any object; its toString() text is read as characters, so a
    	// declared encoding does not decode it again.
    	StreamSource xmlSource = new StreamSource(new StringReader(xml));
    	StreamSource xslSource = new StreamSource(new ByteArrayInputStream(xslOperand));
    	
		TransformerFactory xformFactory = TransformerFactory.newInstance();
		// block external DTDs, entities, stylesheets and extension functions in the supplied documents
		try {
			xformFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		}
		try {
			// An empty string allows no protocols. A factory that rejects the attribute only logs
			// it, and processing continues without the restriction.
			xformFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		try {
			xformFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		StringWriter writer = new StringWriter();
		try {
			// The factory settings must be applied before this call to affect the created
			// transformer.
			Transformer transformer = xformFactory.newTransformer(xslSource);
			transformer.transform(xmlSource,new StreamResult(writer));
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerException e) {
			e.printStackTrace();
		}
		
    	// If compiling or transforming fails, the error is only printed, and whatever reached the
    	// buffer so far (possibly an empty string) becomes the response.
    	response.setResponse(writer.toString());
    }
}
