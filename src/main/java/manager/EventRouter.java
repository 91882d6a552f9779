/*
 * Receives bridge messages from EventBus and routes each one by its action string. One action
 * sends the payload to MessageDispatcher, and another passes it to DataSyncManager.updateRecord.
 * Messages whose action matches neither are dropped. Nothing arrives until init has registered the
 * router.
 */
package manager;

import com.appsflyer.FenveTia_2;

import crypto.StringCipher;
import dispatch.MessageDispatcher;
import event.EventBus;
import event.EventListener;
import event.EventType;
import model.PushNotice;
import packet.Packet;

import org.json.JSONObject;

public class EventRouter implements EventListener {

    private static EventRouter instance = null;

    /**
     * Creates the router on the first call and returns that same instance afterwards.
     */
    public static EventRouter getInstance(){
        if(instance == null){
            instance = new EventRouter();
        }
        return instance;
    }

    public void init()
    {
        EventBus.getInstance().register(this, EventType.BRIDGE_MESSAGE);
    }

    @Override
    public void onEvent(EventType eventType, Object data) {
        try{
            switch (eventType){
                case BRIDGE_MESSAGE:
                    Packet result = (Packet) data;
                    String jsType = result.action;
                    // A null action makes equals throw; the catch below prints the exception and
                    // the message is dropped.
                    if (jsType.equals(StringCipher.decrypt(new byte[]{}, ""))) {
                        dispatchJson(result.payload);
                    } else if (jsType.equals(StringCipher.decrypt(new byte[]{}, ""))) {
                        forwardToSync(result.payload);
                    }
                    break;
                default:
                    break;
            }
        }catch (Exception ex){ex.printStackTrace();}
    }


    private void dispatchJson(String str_json){
        try{
            // The payload is parsed twice, into a typed message and a raw JSONObject, and the
            // dispatcher receives both. A parse failure in either one stops the dispatch.
            PushNotice.Message msgInfo = FenveTia_2.ISLDrGs_translate().fromJson(str_json , PushNotice.Message.class);
            JSONObject json = new JSONObject(str_json);
            MessageDispatcher.getInstance().dispatch(msgInfo , json);
        }
        catch (Exception e){e.printStackTrace();}
    }

    private void forwardToSync(String data){
        DataSyncManager.getInstance().updateRecord(data);
    }
}
