/*
 * Plain data holder for a device record with a level, an id, a status and a list of networks; each
 * Network has its own level, id, signal and label. Setters store values as given and getters
 * return them unchanged. The networks list is kept by reference, so changes made to the passed
 * list show through getNetworks. Unset fields keep Java's defaults of zero or null.
 */
package PeldaVo;

import java.util.List;

public class Device {
    private int level;
    private String id;
    private List<Network> networks;
    private int status;

    public void setLevel(int value){
        level = value;
    }

    public int getLevel(){
        return level;
    }
    public void setId(String value){
        id = value;
    }

    public String getId(){
        return id;
    }

    public void setNetworks(List<Network> value){
        networks = value;
    }

    public List<Network> getNetworks(){
        return networks;
    }
    public void setStatus(int value){
        status = value;
    }

    public int getStatus(){
        return status;
    }
    public static class Network{

        private int level;
        private String id;
        private int  signal;
        private String label;
        public void setLevel(int value){
            level = value;
        }

        public int getLevel(){
            return level;
        }
        public void setId(String value){
            id = value;
        }

        public String getId(){
            return id;
        }
        public void setSignal(int value){
            signal = value;
        }

        public int getSignal(){
            return signal;
        }
        public void setLabel(String value){
            label = value;
        }

        public String getLabel(){
            return label;
        }
    }
}
