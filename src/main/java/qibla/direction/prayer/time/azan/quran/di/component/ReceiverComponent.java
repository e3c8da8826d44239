/*
 * Declares the singleton-scoped Dagger component that injects the notification, dismissal, action,
 * reminder and silencer broadcast receivers; DaggerReceiverComponent implements it.
 */
package qibla.direction.prayer.time.azan.quran.di.component;

import dagger.Component;

import javax.inject.Singleton;

import qibla.direction.prayer.time.azan.quran.di.module.AppModule;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import qibla.direction.prayer.time.azan.quran.di.module.WidgetModule;
import qibla.direction.prayer.time.azan.quran.recievers.NotifReceiver;
import qibla.direction.prayer.time.azan.quran.recievers.NotificationDismissedReceiver;
import qibla.direction.prayer.time.azan.quran.recievers.NotifierActionReceiver;
import qibla.direction.prayer.time.azan.quran.recievers.NotifierReceiver;
import qibla.direction.prayer.time.azan.quran.recievers.ReminderReceiver;
import qibla.direction.prayer.time.azan.quran.recievers.SilenterReceiver;

/**
 * WidgetModule joins AppModule and NetworkModule here, so the generated builder offers a setter
 * for it as well.
 */
@Singleton
@Component(modules = {AppModule.class, WidgetModule.class, NetworkModule.class})
public interface ReceiverComponent {

    // The overload is picked by the argument's static type, so a receiver subclass passed under
    // its parent type gets only the parent's fields.
    void inject(NotifReceiver notifReceiver);
    void inject(NotificationDismissedReceiver notificationDismissedReceiver);
    void inject(NotifierActionReceiver notifierActionReceiver);
    void inject(NotifierReceiver notifierReceiver);
    void inject(ReminderReceiver beforeAdhanAlertReceiver);
    void inject(SilenterReceiver silenterReceiver);
}
