/*
 * Holds one row of the hierarchical structure table: a display name, a level number, six level
 * ids, a cth range and remarks, each with a plain getter and setter. The list screen reads
 * levelname, nol, cthbegin, cthend and the id from each row. nol selects whether a row becomes a
 * section header (2) or an entry (3), and levelname is split at "(" into the entry's title and
 * subtitle.
 */
package elmetra.sqlite.sth.latine.model;

public class Structure {

	// private variables
	    private int _id;
	    /**
	     * For entry rows the list screen expects the text after the first "(" to begin with an
	     * integer followed by "-", because a click parses that integer.
	     */
	    private String levelname;
	    private int nol;
	    private int l1id;
	    private int l2id;
	    private int l3id;
	    private int l4id;
	    private int l5id;
	    private int l6id;
	    private int cthbegin;
	    private int cthend;
	    private String remarks;
	    
	    
	    // Empty constructor
	    public Structure(){
	        
	    }
	    // constructor
	    public Structure(int id, String levelname, int nol, int l1id, int l2id, int l3id, int l4id, int l5id, int l6id, int cthbegin, int cthend, String remarks){
	        this._id = id;
	        this.levelname = levelname;
	        this.nol = nol;
	        this.l1id = l1id; 
	        this.l2id = l2id; 
	        this.l3id = l3id; 
	        this.l4id = l4id; 
	        this.l5id = l5id; 
	        this.l6id = l6id; 
	        this.cthbegin = cthbegin;
	        this.cthend = cthend;
	        this.remarks = remarks; 
	    }
	    // setters
	    public void setId(int id){
	        this._id = id;
	    }
	    public void setlevelname(String levelname){
	        this.levelname = levelname;
	    }
	    public void setnol(int nol){
	        this.nol = nol;
	    }
	    public void setl1id(int l1id){
	        this.l1id = l1id;
	    }
	    public void setl2id(int l2id){
	        this.l2id = l2id;
	    }
	    public void setl3id(int l3id){
	        this.l3id = l3id;
	    }
	    public void setl4id(int l4id){
	        this.l4id = l4id;
	    }
	    public void setl5id(int l5id){
	        this.l5id = l5id;
	    }
	    public void setl6id(int l6id){
	        this.l6id = l6id;
	    }
	    public void setcthbegin(int cthbegin){
	        this.cthbegin = cthbegin;
	    }
	    public void setcthend(int cthend){
	        this.cthend = cthend;
	    }
	    public void setremarks(String remarks){
	        this.remarks = remarks;
	    }
	    // getters
	    public int getId(){
	        return this._id;
	    }
	    public String getlevelname(){
	        return this.levelname;
	    }
	    public int getnol(){
	        return this.nol;
	    }
	    public int getl1id(){
	        return this.l1id;
	    }
	    public int getl2id(){
	        return this.l2id;
	    }
	    public int getl3id(){
	        return this.l3id;
	    }
	    public int getl4id(){
	        return this.l4id;
	    }
	    public int getl5id(){
	        return this.l5id;
	    }
	    public int getl6id(){
	        return this.l6id;
	    }
	    public int getcthbegin(){
	        return this.cthbegin;
	    }
	    public int getcthend(){
	        return this.cthend;
	    }
	    /**
	     * Returns the field written by setremarks; the getter name does not mirror the setter
	     * name.
	     */
	    public String getRemarksStructure(){
	        return this.remarks;
	    }
	}
